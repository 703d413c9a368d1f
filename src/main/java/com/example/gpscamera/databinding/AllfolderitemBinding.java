/*
 * Wraps one inflated allfolderitem layout, holding its RelativeLayout root and seven child views
 * as final public fields so callers reach them without their own lookups. Both inflate methods end
 * in bind, which resolves every child by ID and only then calls the private constructor, so each
 * instance has every field set. A missing child stops the lookups and is reported as a
 * NullPointerException naming that ID, and no field is reassigned after construction.
 */
package com.example.gpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.gpscamera.R;

public final class AllfolderitemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final ImageView imageViewfolder;

  @NonNull
  public final CheckBox itemCheckView;

  @NonNull
  public final SwitchCompat primarySwitch;

  @NonNull
  public final RelativeLayout primarySwitchContainer;

  @NonNull
  public final TextView setPrimaryText;

  @NonNull
  public final TextView totalFiles;

  /**
   * Called only from bind, after all eight views are known to be non-null, so it stores them
   * without further checks.
   */
  private AllfolderitemBinding(@NonNull RelativeLayout rootView, @NonNull TextView folderName,
      @NonNull ImageView imageViewfolder, @NonNull CheckBox itemCheckView,
      @NonNull SwitchCompat primarySwitch, @NonNull RelativeLayout primarySwitchContainer,
      @NonNull TextView setPrimaryText, @NonNull TextView totalFiles) {
    this.rootView = rootView;
    this.folderName = folderName;
    this.imageViewfolder = imageViewfolder;
    this.itemCheckView = itemCheckView;
    this.primarySwitch = primarySwitch;
    this.primarySwitchContainer = primarySwitchContainer;
    this.setPrimaryText = setPrimaryText;
    this.totalFiles = totalFiles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllfolderitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllfolderitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested here, because with attachment LayoutInflater would return the
    // parent instead of the inflated root that bind needs; the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.allfolderitem, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllfolderitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Each lookup writes its ID into id before testing, so at a break id names exactly the view
    // that failed; for example, if folder_name is found but imageViewfolder is not, id holds
    // R.id.imageViewfolder.
    missingId: {
      id = R.id.folder_name;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.imageViewfolder;
      ImageView imageViewfolder = ViewBindings.findChildViewById(rootView, id);
      if (imageViewfolder == null) {
        break missingId;
      }

      id = R.id.item_check_view;
      CheckBox itemCheckView = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckView == null) {
        break missingId;
      }

      id = R.id.primary_switch;
      SwitchCompat primarySwitch = ViewBindings.findChildViewById(rootView, id);
      if (primarySwitch == null) {
        break missingId;
      }

      id = R.id.primary_switch_container;
      RelativeLayout primarySwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (primarySwitchContainer == null) {
        break missingId;
      }

      id = R.id.set_primary_text;
      TextView setPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (setPrimaryText == null) {
        break missingId;
      }

      id = R.id.total_files;
      TextView totalFiles = ViewBindings.findChildViewById(rootView, id);
      if (totalFiles == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root throws
      // ClassCastException here instead of the missing-view error.
      return new AllfolderitemBinding((RelativeLayout) rootView, folderName, imageViewfolder,
          itemCheckView, primarySwitch, primarySwitchContainer, setPrimaryText, totalFiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
