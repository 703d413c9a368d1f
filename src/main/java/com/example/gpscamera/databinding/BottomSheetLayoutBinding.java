/*
 * Wraps one inflated bottom_sheet_layout: a RelativeLayout root, which also fills the bottomSheet
 * field, plus a close icon, a delete button and two text views. inflate defers to bind, which
 * finds the four children by ID in order and builds the instance through the private constructor
 * only when all four are present. The first missing one is reported by name in a
 * NullPointerException.
 */
package com.example.gpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.gpscamera.R;

public final class BottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView subheading;

  private BottomSheetLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheet, @NonNull ImageView closeIcon,
      @NonNull Button deleteButton, @NonNull TextView heading, @NonNull TextView subheading) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.closeIcon = closeIcon;
    this.deleteButton = deleteButton;
    this.heading = heading;
    this.subheading = subheading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so bind always receives the sheet root rather than the
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // Taken by casting the root before any ID is assigned, so a root that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-view error.
      RelativeLayout bottomSheet = (RelativeLayout) rootView;

      // From here each lookup records its ID first; with close_icon and delete_button found and
      // heading absent, the thrown message names the heading ID.
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.subheading;
      TextView subheading = ViewBindings.findChildViewById(rootView, id);
      if (subheading == null) {
        break missingId;
      }

      return new BottomSheetLayoutBinding((RelativeLayout) rootView, bottomSheet, closeIcon,
          deleteButton, heading, subheading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
