/*
 * Holds direct references to every view of the activity_main layout, so callers reach each view
 * through a final field instead of searching by ID. Control runs from either inflate method
 * through LayoutInflater into bind. bind looks up each required ID beneath the root, wraps two
 * included sub-layouts in their own binding objects, and only then calls the private constructor.
 * A lookup that returns null aborts the whole bind with a NullPointerException naming the missing
 * ID, so a half-filled instance is never returned. The root view must be a DrawerLayout; it is
 * stored both as the private root and as hamB.
 */
package com.example.gpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.gpscamera.AutoFitTextureViewGps;
import com.example.gpscamera.R;
import com.example.gpscamera.VerticalSeekBar;
import com.example.gpscamera.gpsvideo.gpuvideoandroid.widget.PortraitFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.navigation.NavigationView;

/**
 * Instances are created only by bind, after every lookup has succeeded. All fields are final, so
 * each reference stays fixed for the life of the object, and none of the looked-up views is null
 * when the object is built.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The DrawerLayout passed to bind; it is exposed only through getRoot and is the same object as
   * the public hamB field.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Like most fields below, found in bind by its ID (R.id.adressContainerParent) under the root; a
   * null result there aborts the bind, so this field is set only when that view exists.
   */
  @NonNull
  public final RelativeLayout adressContainerParent;

  /**
   * Not a view but a nested CommonBannerAdBinding, built in bind from the view with R.id.adview,
   * so its type differs from that of the view found under that ID.
   */
  @NonNull
  public final CommonBannerAdBinding adview;

  @NonNull
  public final LinearLayout bottomParent;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatImageView btnRecord;

  @NonNull
  public final AppCompatImageView btnRecordStop;

  /**
   * Typed as the app's AutoFitTextureViewGps. The layout must declare that class, or a subclass,
   * under R.id.camera_texture_view; otherwise the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final AutoFitTextureViewGps cameraTextureView;

  @NonNull
  public final TextView countdownTextView;

  @NonNull
  public final FrameLayout crossHair;

  /**
   * crossHairItem and crossHairItemVideo come from two distinct IDs, cross_hair_item and
   * cross_hair_item_video, so they are separate views, and updating one leaves the other
   * unchanged.
   */
  @NonNull
  public final AppCompatTextView crossHairItem;

  @NonNull
  public final AppCompatTextView crossHairItemVideo;

  @NonNull
  public final ImageView demomapimage;

  @NonNull
  public final TextView exposeValueText;

  /**
   * Typed as the app's VerticalSeekBar, found under R.id.exposer; the same type rule as
   * cameraTextureView applies.
   */
  @NonNull
  public final VerticalSeekBar exposer;

  @NonNull
  public final AppCompatTextView filesSettings;

  /**
   * filterList is a ListView, while the two fields below are RecyclerViews under their own IDs;
   * each is a distinct view.
   */
  @NonNull
  public final ListView filterList;

  @NonNull
  public final RecyclerView filterListRecyclerview;

  @NonNull
  public final RecyclerView filterListRecyclerviewVideo;

  /**
   * foucs and foucsVideo likewise map to the separate IDs foucs and foucs_video.
   */
  @NonNull
  public final AppCompatTextView foucs;

  @NonNull
  public final AppCompatTextView foucsVideo;

  /**
   * Not looked up by ID: bind casts the root itself to DrawerLayout, so hamB and getRoot() return
   * the same reference.
   */
  @NonNull
  public final DrawerLayout hamB;

  @NonNull
  public final ImageView hamMenu;

  @NonNull
  public final ProgressBar imageLoader;

  @NonNull
  public final ImageView imgSettings;

  /**
   * A nested ItemFirstBinding made from the view with R.id.includelayout, not that view itself.
   */
  @NonNull
  public final ItemFirstBinding includelayout;

  @NonNull
  public final ShapeableImageView lastPreview;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final LinearLayout llParentComabined;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final AppCompatTextView mirror;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RelativeLayout noLocationPermissionDialog;

  @NonNull
  public final AppCompatTextView openfilters;

  @NonNull
  public final LinearLayout photoSection;

  @NonNull
  public final TextView photoVideoSelected;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressFrameLayout;

  @NonNull
  public final AppCompatTextView ratioClick;

  @NonNull
  public final AppCompatTextView ratioName;

  @NonNull
  public final TextView recordCountdown;

  @NonNull
  public final ImageView redDot;

  @NonNull
  public final RelativeLayout rlLastphoto;

  @NonNull
  public final TextView selectePhotoVideo;

  /**
   * settingLayout comes from R.id.setting_layout, while settingLayoutVideo below uses
   * R.id.settingLayoutVideo. The two IDs follow different spelling styles, so match the exact ID
   * when editing the layout.
   */
  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final LinearLayout settingLayoutVideo;

  @NonNull
  public final AppCompatImageView shutter;

  @NonNull
  public final FrameLayout snackUpate;

  @NonNull
  public final AppCompatTextView soundClick;

  @NonNull
  public final AppCompatTextView soundClickVideo;

  @NonNull
  public final AppCompatTextView templateClick;

  @NonNull
  public final AppCompatTextView timerClick;

  @NonNull
  public final ImageView toggleCamera;

  @NonNull
  public final ImageView toggleFlash;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final RelativeLayout viewHolder;

  @NonNull
  public final LottieAnimationView wheel;

  /**
   * Last field; the constructor and the call in bind list their parameters in this same order.
   */
  @NonNull
  public final PortraitFrameLayout wrapView;

  /**
   * Private, so bind is the only way to get an instance; it stores the given references without
   * checks and relies on bind to have verified each one. Many neighbouring parameters share a
   * type, such as several AppCompatTextView values in a row. A swapped argument would therefore
   * still compile and silently wire the wrong view to a field.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull RelativeLayout adressContainerParent, @NonNull CommonBannerAdBinding adview,
      @NonNull LinearLayout bottomParent, @NonNull ImageView btnBack,
      @NonNull AppCompatImageView btnRecord, @NonNull AppCompatImageView btnRecordStop,
      @NonNull AutoFitTextureViewGps cameraTextureView, @NonNull TextView countdownTextView,
      @NonNull FrameLayout crossHair, @NonNull AppCompatTextView crossHairItem,
      @NonNull AppCompatTextView crossHairItemVideo, @NonNull ImageView demomapimage,
      @NonNull TextView exposeValueText, @NonNull VerticalSeekBar exposer,
      @NonNull AppCompatTextView filesSettings, @NonNull ListView filterList,
      @NonNull RecyclerView filterListRecyclerview,
      @NonNull RecyclerView filterListRecyclerviewVideo, @NonNull AppCompatTextView foucs,
      @NonNull AppCompatTextView foucsVideo, @NonNull DrawerLayout hamB,
      @NonNull ImageView hamMenu, @NonNull ProgressBar imageLoader,
      @NonNull ImageView imgSettings, @NonNull ItemFirstBinding includelayout,
      @NonNull ShapeableImageView lastPreview, @NonNull RelativeLayout layout1,
      @NonNull LinearLayout llParentComabined, @NonNull TextView loadingText,
      @NonNull TextView locationText, @NonNull AppCompatTextView mirror,
      @NonNull NavigationView navView, @NonNull RelativeLayout noLocationPermissionDialog,
      @NonNull AppCompatTextView openfilters, @NonNull LinearLayout photoSection,
      @NonNull TextView photoVideoSelected, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout progressFrameLayout, @NonNull AppCompatTextView ratioClick,
      @NonNull AppCompatTextView ratioName, @NonNull TextView recordCountdown,
      @NonNull ImageView redDot, @NonNull RelativeLayout rlLastphoto,
      @NonNull TextView selectePhotoVideo, @NonNull LinearLayout settingLayout,
      @NonNull LinearLayout settingLayoutVideo, @NonNull AppCompatImageView shutter,
      @NonNull FrameLayout snackUpate, @NonNull AppCompatTextView soundClick,
      @NonNull AppCompatTextView soundClickVideo, @NonNull AppCompatTextView templateClick,
      @NonNull AppCompatTextView timerClick, @NonNull ImageView toggleCamera,
      @NonNull ImageView toggleFlash, @NonNull LinearLayout toolbar,
      @NonNull RelativeLayout viewHolder, @NonNull LottieAnimationView wheel,
      @NonNull PortraitFrameLayout wrapView) {
    this.rootView = rootView;
    this.adressContainerParent = adressContainerParent;
    this.adview = adview;
    this.bottomParent = bottomParent;
    this.btnBack = btnBack;
    this.btnRecord = btnRecord;
    this.btnRecordStop = btnRecordStop;
    this.cameraTextureView = cameraTextureView;
    this.countdownTextView = countdownTextView;
    this.crossHair = crossHair;
    this.crossHairItem = crossHairItem;
    this.crossHairItemVideo = crossHairItemVideo;
    this.demomapimage = demomapimage;
    this.exposeValueText = exposeValueText;
    this.exposer = exposer;
    this.filesSettings = filesSettings;
    this.filterList = filterList;
    this.filterListRecyclerview = filterListRecyclerview;
    this.filterListRecyclerviewVideo = filterListRecyclerviewVideo;
    this.foucs = foucs;
    this.foucsVideo = foucsVideo;
    this.hamB = hamB;
    this.hamMenu = hamMenu;
    this.imageLoader = imageLoader;
    this.imgSettings = imgSettings;
    this.includelayout = includelayout;
    this.lastPreview = lastPreview;
    this.layout1 = layout1;
    this.llParentComabined = llParentComabined;
    this.loadingText = loadingText;
    this.locationText = locationText;
    this.mirror = mirror;
    this.navView = navView;
    this.noLocationPermissionDialog = noLocationPermissionDialog;
    this.openfilters = openfilters;
    this.photoSection = photoSection;
    this.photoVideoSelected = photoVideoSelected;
    this.progressBar = progressBar;
    this.progressFrameLayout = progressFrameLayout;
    this.ratioClick = ratioClick;
    this.ratioName = ratioName;
    this.recordCountdown = recordCountdown;
    this.redDot = redDot;
    this.rlLastphoto = rlLastphoto;
    this.selectePhotoVideo = selectePhotoVideo;
    this.settingLayout = settingLayout;
    this.settingLayoutVideo = settingLayoutVideo;
    this.shutter = shutter;
    this.snackUpate = snackUpate;
    this.soundClick = soundClick;
    this.soundClickVideo = soundClickVideo;
    this.templateClick = templateClick;
    this.timerClick = timerClick;
    this.toggleCamera = toggleCamera;
    this.toggleFlash = toggleFlash;
    this.toolbar = toolbar;
    this.viewHolder = viewHolder;
    this.wheel = wheel;
    this.wrapView = wrapView;
  }

  /**
   * Part of the ViewBinding contract; returns the DrawerLayout given to bind, the same object as
   * hamB.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root has no parent to build layout params from, so
    // its layout_* attributes are ignored until it is attached. Nothing is added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent, not the new
    // root, when it attaches the view itself. Inflating detached and adding manually keeps root
    // pointing at the layout's own top view, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; with a null parent this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind does every lookup. If an ID is missing, the exception is thrown after the view may
    // already have been added to parent above.
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose subtree holds the required IDs, not only on views
   * from inflate. The view itself must be a DrawerLayout, because it is cast twice below. Each
   * lookup assigns the found view to a concrete type, so a view of the wrong class under an
   * expected ID raises ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks out of it, skipping the constructor call and
    // falling through to the error code after the block, with id still holding the ID that failed.
    // For example, if the layout lacks btn_record, id is set to R.id.btn_record, the lookup
    // returns null and the break runs, so the message names that ID. Later IDs are never checked,
    // so only the first missing one is reported.
    missingId: {
      id = R.id.adressContainerParent;
      RelativeLayout adressContainerParent = ViewBindings.findChildViewById(rootView, id);
      if (adressContainerParent == null) {
        break missingId;
      }

      id = R.id.adview;
      // Fetched as a plain View because CommonBannerAdBinding.bind takes a View; the nested
      // binding is built right after the null check, so it is never created from a null view.
      View adview = ViewBindings.findChildViewById(rootView, id);
      if (adview == null) {
        break missingId;
      }
      CommonBannerAdBinding binding_adview = CommonBannerAdBinding.bind(adview);

      id = R.id.bottomParent;
      LinearLayout bottomParent = ViewBindings.findChildViewById(rootView, id);
      if (bottomParent == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_record;
      AppCompatImageView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_record_stop;
      AppCompatImageView btnRecordStop = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordStop == null) {
        break missingId;
      }

      id = R.id.camera_texture_view;
      AutoFitTextureViewGps cameraTextureView = ViewBindings.findChildViewById(rootView, id);
      if (cameraTextureView == null) {
        break missingId;
      }

      id = R.id.countdownTextView;
      TextView countdownTextView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextView == null) {
        break missingId;
      }

      id = R.id.cross_hair;
      FrameLayout crossHair = ViewBindings.findChildViewById(rootView, id);
      if (crossHair == null) {
        break missingId;
      }

      id = R.id.cross_hair_item;
      AppCompatTextView crossHairItem = ViewBindings.findChildViewById(rootView, id);
      if (crossHairItem == null) {
        break missingId;
      }

      id = R.id.cross_hair_item_video;
      AppCompatTextView crossHairItemVideo = ViewBindings.findChildViewById(rootView, id);
      if (crossHairItemVideo == null) {
        break missingId;
      }

      id = R.id.demomapimage;
      ImageView demomapimage = ViewBindings.findChildViewById(rootView, id);
      if (demomapimage == null) {
        break missingId;
      }

      id = R.id.expose_value_text;
      TextView exposeValueText = ViewBindings.findChildViewById(rootView, id);
      if (exposeValueText == null) {
        break missingId;
      }

      id = R.id.exposer;
      VerticalSeekBar exposer = ViewBindings.findChildViewById(rootView, id);
      if (exposer == null) {
        break missingId;
      }

      id = R.id.files_settings;
      AppCompatTextView filesSettings = ViewBindings.findChildViewById(rootView, id);
      if (filesSettings == null) {
        break missingId;
      }

      id = R.id.filter_list;
      ListView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.filter_list_recyclerview;
      RecyclerView filterListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (filterListRecyclerview == null) {
        break missingId;
      }

      id = R.id.filter_list_recyclerview_video;
      RecyclerView filterListRecyclerviewVideo = ViewBindings.findChildViewById(rootView, id);
      if (filterListRecyclerviewVideo == null) {
        break missingId;
      }

      id = R.id.foucs;
      AppCompatTextView foucs = ViewBindings.findChildViewById(rootView, id);
      if (foucs == null) {
        break missingId;
      }

      id = R.id.foucs_video;
      AppCompatTextView foucsVideo = ViewBindings.findChildViewById(rootView, id);
      if (foucsVideo == null) {
        break missingId;
      }

      // The root is taken by a cast rather than by findChildViewById, and id is not updated here.
      // A root that is not a DrawerLayout therefore fails with ClassCastException instead of the
      // named missing-ID error.
      DrawerLayout hamB = (DrawerLayout) rootView;

      id = R.id.ham_menu;
      ImageView hamMenu = ViewBindings.findChildViewById(rootView, id);
      if (hamMenu == null) {
        break missingId;
      }

      id = R.id.image_loader;
      ProgressBar imageLoader = ViewBindings.findChildViewById(rootView, id);
      if (imageLoader == null) {
        break missingId;
      }

      id = R.id.img_settings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.includelayout;
      // Same pattern as adview: the view is only checked for null here and is then wrapped by
      // ItemFirstBinding.bind.
      View includelayout = ViewBindings.findChildViewById(rootView, id);
      if (includelayout == null) {
        break missingId;
      }
      ItemFirstBinding binding_includelayout = ItemFirstBinding.bind(includelayout);

      id = R.id.last_preview;
      ShapeableImageView lastPreview = ViewBindings.findChildViewById(rootView, id);
      if (lastPreview == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.llParentComabined;
      LinearLayout llParentComabined = ViewBindings.findChildViewById(rootView, id);
      if (llParentComabined == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.mirror;
      AppCompatTextView mirror = ViewBindings.findChildViewById(rootView, id);
      if (mirror == null) {
        break missingId;
      }

      id = R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.no_location_permission_dialog;
      RelativeLayout noLocationPermissionDialog = ViewBindings.findChildViewById(rootView, id);
      if (noLocationPermissionDialog == null) {
        break missingId;
      }

      id = R.id.openfilters;
      AppCompatTextView openfilters = ViewBindings.findChildViewById(rootView, id);
      if (openfilters == null) {
        break missingId;
      }

      id = R.id.photoSection;
      LinearLayout photoSection = ViewBindings.findChildViewById(rootView, id);
      if (photoSection == null) {
        break missingId;
      }

      id = R.id.photoVideoSelected;
      TextView photoVideoSelected = ViewBindings.findChildViewById(rootView, id);
      if (photoVideoSelected == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressFrameLayout;
      FrameLayout progressFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressFrameLayout == null) {
        break missingId;
      }

      id = R.id.ratio_click;
      AppCompatTextView ratioClick = ViewBindings.findChildViewById(rootView, id);
      if (ratioClick == null) {
        break missingId;
      }

      id = R.id.ratio_name;
      AppCompatTextView ratioName = ViewBindings.findChildViewById(rootView, id);
      if (ratioName == null) {
        break missingId;
      }

      id = R.id.recordCountdown;
      TextView recordCountdown = ViewBindings.findChildViewById(rootView, id);
      if (recordCountdown == null) {
        break missingId;
      }

      id = R.id.redDot;
      ImageView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.rl_lastphoto;
      RelativeLayout rlLastphoto = ViewBindings.findChildViewById(rootView, id);
      if (rlLastphoto == null) {
        break missingId;
      }

      id = R.id.selectePhotoVideo;
      TextView selectePhotoVideo = ViewBindings.findChildViewById(rootView, id);
      if (selectePhotoVideo == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.settingLayoutVideo;
      LinearLayout settingLayoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutVideo == null) {
        break missingId;
      }

      id = R.id.shutter;
      AppCompatImageView shutter = ViewBindings.findChildViewById(rootView, id);
      if (shutter == null) {
        break missingId;
      }

      id = R.id.snackUpate;
      FrameLayout snackUpate = ViewBindings.findChildViewById(rootView, id);
      if (snackUpate == null) {
        break missingId;
      }

      id = R.id.sound_click;
      AppCompatTextView soundClick = ViewBindings.findChildViewById(rootView, id);
      if (soundClick == null) {
        break missingId;
      }

      id = R.id.sound_click_video;
      AppCompatTextView soundClickVideo = ViewBindings.findChildViewById(rootView, id);
      if (soundClickVideo == null) {
        break missingId;
      }

      id = R.id.template_click;
      AppCompatTextView templateClick = ViewBindings.findChildViewById(rootView, id);
      if (templateClick == null) {
        break missingId;
      }

      id = R.id.timer_click;
      AppCompatTextView timerClick = ViewBindings.findChildViewById(rootView, id);
      if (timerClick == null) {
        break missingId;
      }

      id = R.id.toggleCamera;
      ImageView toggleCamera = ViewBindings.findChildViewById(rootView, id);
      if (toggleCamera == null) {
        break missingId;
      }

      id = R.id.toggle_flash;
      ImageView toggleFlash = ViewBindings.findChildViewById(rootView, id);
      if (toggleFlash == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_holder;
      RelativeLayout viewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder == null) {
        break missingId;
      }

      id = R.id.wheel;
      LottieAnimationView wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      id = R.id.wrap_view;
      PortraitFrameLayout wrapView = ViewBindings.findChildViewById(rootView, id);
      if (wrapView == null) {
        break missingId;
      }

      // Reached only when every check above has passed. The argument order must match the
      // constructor's parameter list exactly, and the compiler checks it only by type.
      return new ActivityMainBinding((DrawerLayout) rootView, adressContainerParent,
          binding_adview, bottomParent, btnBack, btnRecord, btnRecordStop, cameraTextureView,
          countdownTextView, crossHair, crossHairItem, crossHairItemVideo, demomapimage,
          exposeValueText, exposer, filesSettings, filterList, filterListRecyclerview,
          filterListRecyclerviewVideo, foucs, foucsVideo, hamB, hamMenu, imageLoader, imgSettings,
          binding_includelayout, lastPreview, layout1, llParentComabined, loadingText, locationText,
          mirror, navView, noLocationPermissionDialog, openfilters, photoSection, photoVideoSelected,
          progressBar, progressFrameLayout, ratioClick, ratioName, recordCountdown, redDot,
          rlLastphoto, selectePhotoVideo, settingLayout, settingLayoutVideo, shutter, snackUpate,
          soundClick, soundClickVideo, templateClick, timerClick, toggleCamera, toggleFlash, toolbar,
          viewHolder, wheel, wrapView);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name of
    // the form package:id/entry, so the message names the view, for example ending in
    // id/btn_record.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to a fixed prefix. Callers of bind and of both inflate methods
    // see this exception whenever the layout lacks a view that this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
