/*
 * Holds typed references to every required view in an inflated photosinfolderfragment tree.
 * inflate creates the tree and passes its root to bind. bind looks up nine views by ID in a fixed
 * order and builds the holder only when all of them are found, so a holder never has a missing
 * view. The references never change after construction.
 */
package com.example.gpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.gpscamera.R;

/**
 * View binding for R.layout.photosinfolderfragment, the photos of one folder. It has the field set
 * of AllPhotosBinding without detailIcon, with photosInFolder as the RecyclerView.
 */
public final class PhotosinfolderfragmentBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot; it is not one of the looked-up children.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.Delete; the field keeps the ID's capital letter.
   */
  @NonNull
  public final LinearLayout Delete;

  /**
   * Comes from R.id.bottom_layout; snake-case IDs become camel-case fields, as with go_to_home,
   * photos_in_folder and zrp_bottom_text.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout detail;

  @NonNull
  public final TextView goToHome;

  @NonNull
  public final ProgressBar loadingPanel;

  @NonNull
  public final RecyclerView photosInFolder;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView zrpBottomText;

  /**
   * Comes from R.id.zrp_Text, whose capital T becomes lower case in the field name.
   */
  @NonNull
  public final RelativeLayout zrpText;

  private PhotosinfolderfragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout Delete, @NonNull LinearLayout bottomLayout, @NonNull LinearLayout detail,
      @NonNull TextView goToHome, @NonNull ProgressBar loadingPanel,
      @NonNull RecyclerView photosInFolder, @NonNull LinearLayout share,
      @NonNull TextView zrpBottomText, @NonNull RelativeLayout zrpText) {
    this.rootView = rootView;
    this.Delete = Delete;
    this.bottomLayout = bottomLayout;
    this.detail = detail;
    this.goToHome = goToHome;
    this.loadingPanel = loadingPanel;
    this.photosInFolder = photosInFolder;
    this.share = share;
    this.zrpBottomText = zrpBottomText;
    this.zrpText = zrpText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotosinfolderfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosinfolderfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root, not parent; parent still
    // supplies layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.photosinfolderfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotosinfolderfragmentBinding bind(@NonNull View rootView) {
    // Holds the ID being searched for. It is set before each lookup, so when the block is left
    // early it names the view that was absent.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss: if both share and zrp_Text were
      // absent, only share would be reported.
      id = R.id.Delete;
      LinearLayout Delete = ViewBindings.findChildViewById(rootView, id);
      if (Delete == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.detail;
      LinearLayout detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.go_to_home;
      TextView goToHome = ViewBindings.findChildViewById(rootView, id);
      if (goToHome == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      ProgressBar loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.photos_in_folder;
      RecyclerView photosInFolder = ViewBindings.findChildViewById(rootView, id);
      if (photosInFolder == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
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

      // The root is cast to RelativeLayout here, so a tree with another root type fails with a
      // ClassCastException.
      return new PhotosinfolderfragmentBinding((RelativeLayout) rootView, Delete, bottomLayout,
          detail, goToHome, loadingPanel, photosInFolder, share, zrpBottomText, zrpText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
