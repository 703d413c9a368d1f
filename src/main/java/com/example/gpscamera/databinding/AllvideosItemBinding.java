/*
 * Wraps one inflated allvideos_item layout, keeping its RelativeLayout root and six child views in
 * final public fields. Callers get an instance from inflate or bind. inflate only builds the tree
 * and defers to bind, which checks every child by ID before the private constructor runs, so no
 * field is null. The first absent child ends the checks and becomes a NullPointerException
 * carrying that ID's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.gpscamera.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class AllvideosItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView blurView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final CheckBox itemCheckView;

  @NonNull
  public final TextView locationText;

  /**
   * Only bind calls this, and its arguments must follow this parameter order; dateText, duration
   * and locationText are all TextViews, so swapping them in the call would still compile.
   */
  private AllvideosItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView blurView,
      @NonNull TextView dateText, @NonNull TextView duration,
      @NonNull ShapeableImageView imageView, @NonNull CheckBox itemCheckView,
      @NonNull TextView locationText) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.dateText = dateText;
    this.duration = duration;
    this.imageView = imageView;
    this.itemCheckView = itemCheckView;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllvideosItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the layout gets no container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllvideosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.allvideos_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllvideosItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // The checks run blurView, dateText, duration, imageView, itemCheckView, locationText; if only
    // duration were missing, id would be R.id.duration when the block is left.
    missingId: {
      id = R.id.blurView;
      ImageView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_check_view;
      CheckBox itemCheckView = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckView == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      return new AllvideosItemBinding((RelativeLayout) rootView, blurView, dateText, duration,
          imageView, itemCheckView, locationText);
    }
    // Runs only after a break, so id has always been assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
