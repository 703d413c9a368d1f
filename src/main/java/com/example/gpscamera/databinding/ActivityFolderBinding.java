/*
 * Binds the activity_folder layout to typed fields for its toolbars, tabs, selection controls,
 * permission panel and banner ad slot. inflate creates the tree, and bind walks the required ids
 * in a fixed order inside a labeled block. It breaks out at the first id not found, so the
 * exception names exactly that id. The adview child is wrapped in its own CommonBannerAdBinding.
 * parentContainer is the root view itself, not a looked-up child, so it and getRoot return the
 * same object. A binding is constructed only after every lookup has succeeded.
 */
package com.example.gpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.gpscamera.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included banner layout rather than the raw included view.
   */
  @NonNull
  public final CommonBannerAdBinding adview;

  @NonNull
  public final RelativeLayout allFolders;

  @NonNull
  public final RelativeLayout allPhotos;

  @NonNull
  public final RelativeLayout allVideo;

  @NonNull
  public final TextView allowButton;

  @NonNull
  public final TextView backAllPhoto;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView backIcon2;

  @NonNull
  public final ImageView backIconViewer;

  @NonNull
  public final RelativeLayout checkboxContainerClick;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView crossPermission;

  @NonNull
  public final RelativeLayout customToolbar;

  @NonNull
  public final ImageView manage;

  /**
   * Same instance as rootView: bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final RelativeLayout parentContainer;

  /**
   * Declared as ShimmerFrameLayout, so the element with this id must be that class or the
   * assignment cast in bind fails.
   */
  @NonNull
  public final ShimmerFrameLayout permissionLayout;

  @NonNull
  public final CheckBox selectAllCheckbox;

  @NonNull
  public final TextView selectalltext;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final TextView tab3;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final RelativeLayout viewToolbar;

  /**
   * Private so instances come only from bind, which has found every argument; the argument order
   * must match the single call in bind.
   */
  private ActivityFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonBannerAdBinding adview, @NonNull RelativeLayout allFolders,
      @NonNull RelativeLayout allPhotos, @NonNull RelativeLayout allVideo,
      @NonNull TextView allowButton, @NonNull TextView backAllPhoto, @NonNull ImageView backIcon,
      @NonNull ImageView backIcon2, @NonNull ImageView backIconViewer,
      @NonNull RelativeLayout checkboxContainerClick, @NonNull FrameLayout container,
      @NonNull ImageView crossPermission, @NonNull RelativeLayout customToolbar,
      @NonNull ImageView manage, @NonNull RelativeLayout parentContainer,
      @NonNull ShimmerFrameLayout permissionLayout, @NonNull CheckBox selectAllCheckbox,
      @NonNull TextView selectalltext, @NonNull TextView tab1, @NonNull TextView tab2,
      @NonNull TextView tab3, @NonNull LinearLayout tabContainer, @NonNull RelativeLayout viewToolbar) {
    this.rootView = rootView;
    this.adview = adview;
    this.allFolders = allFolders;
    this.allPhotos = allPhotos;
    this.allVideo = allVideo;
    this.allowButton = allowButton;
    this.backAllPhoto = backAllPhoto;
    this.backIcon = backIcon;
    this.backIcon2 = backIcon2;
    this.backIconViewer = backIconViewer;
    this.checkboxContainerClick = checkboxContainerClick;
    this.container = container;
    this.crossPermission = crossPermission;
    this.customToolbar = customToolbar;
    this.manage = manage;
    this.parentContainer = parentContainer;
    this.permissionLayout = permissionLayout;
    this.selectAllCheckbox = selectAllCheckbox;
    this.selectalltext = selectalltext;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tabContainer = tabContainer;
    this.viewToolbar = viewToolbar;
  }

  /**
   * Returns the same RelativeLayout that parentContainer holds.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps parent-derived layout params while
    // returning the layout root, which bind casts to RelativeLayout; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id always holds the lookup being tried, so a break leaves it on the first missing view; with
    // no adview child, the block exits on its first check and the message names R.id.adview.
    missingId: {
      id = R.id.adview;
      // Fetched as a plain View because only its nested binding is kept.
      View adview = ViewBindings.findChildViewById(rootView, id);
      if (adview == null) {
        break missingId;
      }
      // Binding the banner first means any exception from CommonBannerAdBinding.bind comes before
      // the remaining ids are checked.
      CommonBannerAdBinding binding_adview = CommonBannerAdBinding.bind(adview);

      id = R.id.all_folders;
      // Each generic lookup result is cast to the declared widget type on assignment, so an
      // element of a different class throws ClassCastException instead of breaking out.
      RelativeLayout allFolders = ViewBindings.findChildViewById(rootView, id);
      if (allFolders == null) {
        break missingId;
      }

      id = R.id.all_photos;
      RelativeLayout allPhotos = ViewBindings.findChildViewById(rootView, id);
      if (allPhotos == null) {
        break missingId;
      }

      id = R.id.all_video;
      RelativeLayout allVideo = ViewBindings.findChildViewById(rootView, id);
      if (allVideo == null) {
        break missingId;
      }

      id = R.id.allow_button;
      TextView allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.back_all_photo;
      TextView backAllPhoto = ViewBindings.findChildViewById(rootView, id);
      if (backAllPhoto == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.back_icon_2;
      ImageView backIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (backIcon2 == null) {
        break missingId;
      }

      id = R.id.back_icon_viewer;
      ImageView backIconViewer = ViewBindings.findChildViewById(rootView, id);
      if (backIconViewer == null) {
        break missingId;
      }

      id = R.id.checkbox_container_click;
      RelativeLayout checkboxContainerClick = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainerClick == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cross_permission;
      ImageView crossPermission = ViewBindings.findChildViewById(rootView, id);
      if (crossPermission == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      RelativeLayout customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.manage;
      ImageView manage = ViewBindings.findChildViewById(rootView, id);
      if (manage == null) {
        break missingId;
      }

      // findChildViewById searches only below the view it is given, so the root's own id cannot be
      // found that way; the root is reused directly and needs no null check.
      RelativeLayout parentContainer = (RelativeLayout) rootView;

      id = R.id.permission_layout;
      ShimmerFrameLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.select_all_checkbox;
      CheckBox selectAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckbox == null) {
        break missingId;
      }

      id = R.id.selectalltext;
      TextView selectalltext = ViewBindings.findChildViewById(rootView, id);
      if (selectalltext == null) {
        break missingId;
      }

      id = R.id.tab_1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab_3;
      TextView tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab_container;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      RelativeLayout viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-two child lookups have succeeded; rootView fills both the
      // root slot and the parentContainer slot.
      return new ActivityFolderBinding((RelativeLayout) rootView, binding_adview, allFolders,
          allPhotos, allVideo, allowButton, backAllPhoto, backIcon, backIcon2, backIconViewer,
          checkboxContainerClick, container, crossPermission, customToolbar, manage,
          parentContainer, permissionLayout, selectAllCheckbox, selectalltext, tab1, tab2, tab3,
          tabContainer, viewToolbar);
    }
    // Converts the id left by the break into its full resource name, so the error shows a readable
    // id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
