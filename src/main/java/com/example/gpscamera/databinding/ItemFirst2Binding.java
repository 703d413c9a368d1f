/*
 * View binding for the item_first2 layout, which holds the root ConstraintLayout and 13 named
 * child views. inflate always inflates the layout detached, adds it to the parent itself when
 * asked, and then calls bind. bind looks up 12 children by id in a fixed order and stops at the
 * first one that is missing. On a missing view it throws a NullPointerException that names that
 * view's resource. wholeContainer is not looked up, because it is the root view itself.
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
 * The constructor is private, so the only ways to get an instance are inflate and bind, and both
 * run the full lookup.
 */
public final class ItemFirst2Binding implements ViewBinding {
  /**
   * rootView and wholeContainer end up as the same ConstraintLayout object.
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
  public final RelativeLayout tv1;

  @NonNull
  public final ConstraintLayout wholeContainer;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ItemFirst2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView adressHeading,
      @NonNull TextView adressSubheading, @NonNull ConstraintLayout container,
      @NonNull TextView dataTime, @NonNull FrameLayout frameContainerLayout,
      @NonNull LinearLayout gpsIcon, @NonNull TextView latLong,
      @NonNull ShapeableImageView mapImageView, @NonNull TextView noteText,
      @NonNull TextView plusCode, @NonNull ShapeableImageView sivLabelInfoContainer,
      @NonNull RelativeLayout tv1, @NonNull ConstraintLayout wholeContainer) {
    this.rootView = rootView;
    this.adressHeading = adressHeading;
    this.adressSubheading = adressSubheading;
    this.container = container;
    this.dataTime = dataTime;
    this.frameContainerLayout = frameContainerLayout;
    this.gpsIcon = gpsIcon;
    this.latLong = latLong;
    this.mapImageView = mapImageView;
    this.noteText = noteText;
    this.plusCode = plusCode;
    this.sivLabelInfoContainer = sivLabelInfoContainer;
    this.tv1 = tv1;
    this.wholeContainer = wholeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower ConstraintLayout type.
    return rootView;
  }

  @NonNull
  public static ItemFirst2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirst2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, then adds the view by
    // hand. This way the returned root is always the layout's own root and not the parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_first2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is bound after it is added, so lookups run on the same tree whether or not the view
    // was attached.
    return bind(root);
  }

  @NonNull
  public static ItemFirst2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves this labeled block and skips the return below, so execution falls through
    // to the error code with id still holding the lookup that failed.
    missingId: {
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

      id = R.id.tv1;
      RelativeLayout tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The root itself serves as wholeContainer. The cast, and the one on the next statement,
      // throw ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout wholeContainer = (ConstraintLayout) rootView;

      return new ItemFirst2Binding((ConstraintLayout) rootView, adressHeading, adressSubheading,
          container, dataTime, frameContainerLayout, gpsIcon, latLong, mapImageView, noteText,
          plusCode, sivLabelInfoContainer, tv1, wholeContainer);
    }
    // getResourceName gives the full package:type/entry name. For example, if tv1 is missing, id
    // is still R.id.tv1 and the message ends with id/tv1 after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
