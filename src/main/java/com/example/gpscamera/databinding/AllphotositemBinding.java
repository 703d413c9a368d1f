/*
 * Wraps one inflated allphotositem layout, a RelativeLayout root with five child views held as
 * final public fields. inflate builds the view tree and hands it to bind, which finds each child
 * by ID in a fixed order and calls the private constructor only when all five are present.
 * Otherwise it throws a NullPointerException naming the first missing ID.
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

public final class AllphotositemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView blurItem;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final CheckBox itemCheckView;

  @NonNull
  public final TextView locationText;

  private AllphotositemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView blurItem,
      @NonNull TextView dateText, @NonNull ShapeableImageView imageView,
      @NonNull CheckBox itemCheckView, @NonNull TextView locationText) {
    this.rootView = rootView;
    this.blurItem = blurItem;
    this.dateText = dateText;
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
  public static AllphotositemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllphotositemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the item root for bind; a given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.allphotositem, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllphotositemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // The order matters only for the error: with blur_item and date_text present and imageView
    // missing, the break leaves id at R.id.imageView, and the message names that ID even if later
    // views are also absent.
    missingId: {
      id = R.id.blur_item;
      ImageView blurItem = ViewBindings.findChildViewById(rootView, id);
      if (blurItem == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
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

      // Reached only after all five lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new AllphotositemBinding((RelativeLayout) rootView, blurItem, dateText, imageView,
          itemCheckView, locationText);
    }
    // getResourceName turns the numeric ID into a name of the form package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
