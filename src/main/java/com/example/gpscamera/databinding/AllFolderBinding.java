/*
 * Gives typed access to the seven required views of the all_folder layout. The inflate methods
 * create the layout and pass its root to bind, while bind can also take a root inflated elsewhere.
 * bind resolves each id in a fixed order and throws a NullPointerException naming the first id
 * that is missing. The private constructor stores the results in final fields.
 */
package com.example.gpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.gpscamera.R;

public final class AllFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addFolderButton;

  @NonNull
  public final RecyclerView allFolderRecyclerview;

  @NonNull
  public final RelativeLayout deleteItem;

  @NonNull
  public final TextView goToHome;

  @NonNull
  public final TextView newFolderText;

  @NonNull
  public final TextView zrpBottomText;

  /**
   * Declared as a RelativeLayout although its name ends in Text; bind looks it up with that type.
   */
  @NonNull
  public final RelativeLayout zrpText;

  private AllFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addFolderButton, @NonNull RecyclerView allFolderRecyclerview,
      @NonNull RelativeLayout deleteItem, @NonNull TextView goToHome,
      @NonNull TextView newFolderText, @NonNull TextView zrpBottomText,
      @NonNull RelativeLayout zrpText) {
    this.rootView = rootView;
    this.addFolderButton = addFolderButton;
    this.allFolderRecyclerview = allFolderRecyclerview;
    this.deleteItem = deleteItem;
    this.goToHome = goToHome;
    this.newFolderText = newFolderText;
    this.zrpBottomText = zrpBottomText;
    this.zrpText = zrpText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than the parent; the
    // parent only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.all_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllFolderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id pointing at the missing
    // view. For example, if deleteItem is missing, the lookups for the last four ids are skipped
    // and the error names deleteItem's resource.
    missingId: {
      id = R.id.add_folder_button;
      RelativeLayout addFolderButton = ViewBindings.findChildViewById(rootView, id);
      if (addFolderButton == null) {
        break missingId;
      }

      id = R.id.allFolder_recyclerview;
      RecyclerView allFolderRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (allFolderRecyclerview == null) {
        break missingId;
      }

      id = R.id.deleteItem;
      RelativeLayout deleteItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteItem == null) {
        break missingId;
      }

      id = R.id.go_to_home;
      TextView goToHome = ViewBindings.findChildViewById(rootView, id);
      if (goToHome == null) {
        break missingId;
      }

      id = R.id.new_folder_text;
      TextView newFolderText = ViewBindings.findChildViewById(rootView, id);
      if (newFolderText == null) {
        break missingId;
      }

      id = R.id.zrp_bottom_text;
      TextView zrpBottomText = ViewBindings.findChildViewById(rootView, id);
      if (zrpBottomText == null) {
        break missingId;
      }

      id = R.id.zrp_Text;
      RelativeLayout zrpText = ViewBindings.findChildViewById(rootView, id);
      if (zrpText == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a RelativeLayout throws ClassCastException
      // even after all seven lookups have succeeded.
      return new AllFolderBinding((RelativeLayout) rootView, addFolderButton, allFolderRecyclerview,
          deleteItem, goToHome, newFolderText, zrpBottomText, zrpText);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry form of the
    // failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
