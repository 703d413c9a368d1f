/*
 * View binding for the item_first layout, which holds the root ConstraintLayout and 16 named child
 * views. These include two FrameLayouts, a ConstraintLayout and a RelativeLayout for the strip
 * views. inflate inflates the layout detached, adds it to the parent itself when asked, and then
 * calls bind. bind finds 15 children by id in a fixed order and exits at the first null result. On
 * that exit it throws a NullPointerException carrying the missing view's resource name.
 * wholeContainer is not looked up, because it is the root view itself.
 */
package com.example.gpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.gpscamera.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The class is final and its constructor private, so any instance comes from a bind that found
 * every required view.
 */
public final class ItemFirstBinding implements ViewBinding {
  /**
   * This is the same object as wholeContainer; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adressHeading;

  @NonNull
  public final TextView adressSubheading;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView dataTime;

  @NonNull
  public final FrameLayout frameContainerLayout;

  /**
   * A second FrameLayout, found under its own id in addition to frameContainerLayout.
   */
  @NonNull
  public final FrameLayout frameContainerLayoutForThird;

  @NonNull
  public final LinearLayout gpsIcon;

  @NonNull
  public final TextView latLong;

  @NonNull
  public final ShapeableImageView mapImageView;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView plusCode;

  @NonNull
  public final ShapeableImageView sivLabelInfoContainer;

  @NonNull
  public final ConstraintLayout thirdTypeStripColor;

  @NonNull
  public final RelativeLayout thirdTypeStripp;

  @NonNull
  public final RelativeLayout tv1;

  @NonNull
  public final ConstraintLayout wholeContainer;

  /**
   * Takes 17 views, the root plus 16 fields. Every argument is non-null because bind returns
   * before this call if any lookup fails.
   */
  private ItemFirstBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adressHeading,
      @NonNull TextView adressSubheading, @NonNull ConstraintLayout container,
      @NonNull TextView dataTime, @NonNull FrameLayout frameContainerLayout,
      @NonNull FrameLayout frameContainerLayoutForThird, @NonNull LinearLayout gpsIcon,
      @NonNull TextView latLong, @NonNull ShapeableImageView mapImageView,
      @NonNull TextView noteText, @NonNull TextView plusCode,
      @NonNull ShapeableImageView sivLabelInfoContainer,
      @NonNull ConstraintLayout thirdTypeStripColor, @NonNull RelativeLayout thirdTypeStripp,
      @NonNull RelativeLayout tv1, @NonNull ConstraintLayout wholeContainer) {
    this.rootView = rootView;
    this.adressHeading = adressHeading;
    this.adressSubheading = adressSubheading;
    this.container = container;
    this.dataTime = dataTime;
    this.frameContainerLayout = frameContainerLayout;
    this.frameContainerLayoutForThird = frameContainerLayoutForThird;
    this.gpsIcon = gpsIcon;
    this.latLong = latLong;
    this.mapImageView = mapImageView;
    this.noteText = noteText;
    this.plusCode = plusCode;
    this.sivLabelInfoContainer = sivLabelInfoContainer;
    this.thirdTypeStripColor = thirdTypeStripColor;
    this.thirdTypeStripp = thirdTypeStripp;
    this.tv1 = tv1;
    this.wholeContainer = wholeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding.getRoot to ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; adding it to a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in, but attachToRoot stays false so that inflate returns the layout
    // root itself. The add happens in the next step instead. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.item_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any add, on the same view in either case.
    return bind(root);
  }

  @NonNull
  public static ItemFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a break from any failed lookup skips the constructor call and lands on the
    // error code. At that point id is the id of the view that was not found.
    missingId: {
      // Lookups run top to bottom, so when several views are missing only the first in this order
      // is reported.
      id = R.id.adressHeading;
      TextView adressHeading = ViewBindings.findChildViewById(rootView, id);
      if (adressHeading == null) {
        break missingId;
      }

      id = R.id.adress_subheading;
      TextView adressSubheading = ViewBindings.findChildViewById(rootView, id);
      if (adressSubheading == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.data_time;
      TextView dataTime = ViewBindings.findChildViewById(rootView, id);
      if (dataTime == null) {
        break missingId;
      }

      id = R.id.frameContainerLayout;
      FrameLayout frameContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameContainerLayout == null) {
        break missingId;
      }

      id = R.id.frameContainerLayout_for_third;
      FrameLayout frameContainerLayoutForThird = ViewBindings.findChildViewById(rootView, id);
      if (frameContainerLayoutForThird == null) {
        break missingId;
      }

      id = R.id.gps_icon;
      LinearLayout gpsIcon = ViewBindings.findChildViewById(rootView, id);
      if (gpsIcon == null) {
        break missingId;
      }

      id = R.id.lat_long;
      TextView latLong = ViewBindings.findChildViewById(rootView, id);
      if (latLong == null) {
        break missingId;
      }

      id = R.id.mapImageView;
      ShapeableImageView mapImageView = ViewBindings.findChildViewById(rootView, id);
      if (mapImageView == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.plus_code;
      TextView plusCode = ViewBindings.findChildViewById(rootView, id);
      if (plusCode == null) {
        break missingId;
      }

      id = R.id.sivLabelInfoContainer;
      ShapeableImageView sivLabelInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (sivLabelInfoContainer == null) {
        break missingId;
      }

      // The strip views are required like all the others; a layout variant without them fails
      // here.
      id = R.id.third_type_strip_color;
      ConstraintLayout thirdTypeStripColor = ViewBindings.findChildViewById(rootView, id);
      if (thirdTypeStripColor == null) {
        break missingId;
      }

      id = R.id.third_type_stripp;
      RelativeLayout thirdTypeStripp = ViewBindings.findChildViewById(rootView, id);
      if (thirdTypeStripp == null) {
        break missingId;
      }

      id = R.id.tv1;
      RelativeLayout tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The cast, and the one in the constructor call below, require the layout's root to be a
      // ConstraintLayout or throw ClassCastException.
      ConstraintLayout wholeContainer = (ConstraintLayout) rootView;

      return new ItemFirstBinding((ConstraintLayout) rootView, adressHeading, adressSubheading,
          container, dataTime, frameContainerLayout, frameContainerLayoutForThird, gpsIcon,
          latLong, mapImageView, noteText, plusCode, sivLabelInfoContainer, thirdTypeStripColor,
          thirdTypeStripp, tv1, wholeContainer);
    }
    // getResourceName returns package:type/entry. For example, a missing third_type_stripp gives a
    // message ending in id/third_type_stripp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
