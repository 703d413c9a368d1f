/*
 * Holds typed references to the views of the activity_main_new layout so callers can reach them
 * without repeated lookups. Both inflate overloads inflate that layout and hand its root to bind.
 * bind finds each required child by resource ID in a fixed order, wraps the adview and
 * includelayout children in their own binding objects, and passes everything to the private
 * constructor. If any lookup comes back null, bind stops at the first missing ID and throws a
 * NullPointerException naming it, so every view field a constructed binding holds has passed a
 * null check. The root must be a DrawerLayout, and it is stored both as the root and as hamB.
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

public final class ActivityMainNewBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind casts it to DrawerLayout, so the layout's
   * top-level element must be a DrawerLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout adressContainerParent;

  /**
   * Not a View but a nested binding object, created by CommonBannerAdBinding.bind from the child
   * view whose ID is adview.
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

  @NonNull
  public final AutoFitTextureViewGps cameraTextureView;

  @NonNull
  public final TextView countdownTextView;

  @NonNull
  public final FrameLayout crossHair;

  @NonNull
  public final AppCompatTextView crossHairItem;

  @NonNull
  public final AppCompatTextView crossHairItemVideo;

  @NonNull
  public final ImageView demomapimage;

  @NonNull
  public final TextView exposeValueText;

  @NonNull
  public final VerticalSeekBar exposer;

  @NonNull
  public final AppCompatTextView filesSettings;

  @NonNull
  public final ListView filterList;

  @NonNull
  public final RecyclerView filterListRecyclerview;

  @NonNull
  public final RecyclerView filterListRecyclerviewVideo;

  @NonNull
  public final AppCompatTextView foucs;

  @NonNull
  public final AppCompatTextView foucsVideo;

  /**
   * The same object as rootView. bind assigns it from a cast of the root instead of a lookup, so
   * hamB and getRoot always refer to one DrawerLayout.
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
   * Like adview, this is a nested binding. ItemFirstBinding.bind wraps the child with ID
   * includelayout, and that child's views are reached through this object.
   */
  @NonNull
  public final ItemFirstBinding includelayout;

  @NonNull
  public final ShapeableImageView lastPreview;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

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

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final LinearLayout settingLayoutVideo;

  @NonNull
  public final AppCompatImageView shutter;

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

  @NonNull
  public final PortraitFrameLayout wrapView;

  /**
   * Private so that only bind can create an instance, and only after every lookup has returned a
   * non-null view. Arguments are positional and many share a type, for example several
   * AppCompatTextView in a row. The argument order in bind must therefore match this parameter
   * list exactly: a swap still compiles but wires fields to the wrong views.
   */
  private ActivityMainNewBinding(@NonNull DrawerLayout rootView,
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
      @NonNull RelativeLayout layout2, @NonNull TextView loadingText,
      @NonNull TextView locationText, @NonNull AppCompatTextView mirror,
      @NonNull NavigationView navView, @NonNull RelativeLayout noLocationPermissionDialog,
      @NonNull AppCompatTextView openfilters, @NonNull LinearLayout photoSection,
      @NonNull TextView photoVideoSelected, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout progressFrameLayout, @NonNull AppCompatTextView ratioClick,
      @NonNull AppCompatTextView ratioName, @NonNull TextView recordCountdown,
      @NonNull ImageView redDot, @NonNull RelativeLayout rlLastphoto,
      @NonNull TextView selectePhotoVideo, @NonNull LinearLayout settingLayout,
      @NonNull LinearLayout settingLayoutVideo, @NonNull AppCompatImageView shutter,
      @NonNull AppCompatTextView soundClick, @NonNull AppCompatTextView soundClickVideo,
      @NonNull AppCompatTextView templateClick, @NonNull AppCompatTextView timerClick,
      @NonNull ImageView toggleCamera, @NonNull ImageView toggleFlash,
      @NonNull LinearLayout toolbar, @NonNull RelativeLayout viewHolder,
      @NonNull LottieAnimationView wheel, @NonNull PortraitFrameLayout wrapView) {
    // Kept apart from hamB even though bind passes the same object for both; getRoot reads only
    // this field.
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
    // Stores the nested binding, not the included view itself.
    this.includelayout = includelayout;
    this.lastPreview = lastPreview;
    this.layout1 = layout1;
    this.layout2 = layout2;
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
   * Satisfies the ViewBinding contract. The returned DrawerLayout is the single view a caller
   * installs as its content or adds to a container.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * detached; the caller must attach it.
   */
  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. With a null parent and true, this throws a NullPointerException after inflation but
   * before any binding happens.
   */
  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot so that inflate returns the layout's own root rather
    // than the parent. A non-null parent still supplies layout parameters to that root, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws, the inflated root has already been
      // added to parent.
      parent.addView(root);
    }
    // Lookups run on the freshly inflated root. If activity_main_new lacks any required ID, bind
    // throws instead of returning.
    return bind(root);
  }

  /**
   * Works on any already-inflated root, not only one produced by inflate. rootView must be a
   * DrawerLayout with every required ID somewhere beneath it.
   */
  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed; each step assigns it before searching.
    int id;
    // A labeled block used as a forward jump. Any failed lookup breaks out to the error path below
    // and skips construction; a normal run leaves only through the return inside the block.
    missingId: {
      id = R.id.adressContainerParent;
      // findChildViewById searches rootView's descendants, not rootView itself, and has a generic
      // return type that is converted to RelativeLayout at this assignment. A view of a different
      // class under this ID therefore fails with a ClassCastException, not through the missing-ID
      // path. The same holds for every typed lookup below.
      RelativeLayout adressContainerParent = ViewBindings.findChildViewById(rootView, id);
      if (adressContainerParent == null) {
        break missingId;
      }

      id = R.id.adview;
      // Looked up as a plain View because it is handed to CommonBannerAdBinding.bind, which builds
      // the nested binding from it.
      View adview = ViewBindings.findChildViewById(rootView, id);
      if (adview == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is never given null. Whatever
      // CommonBannerAdBinding.bind throws propagates out of this method unchanged.
      CommonBannerAdBinding binding_adview = CommonBannerAdBinding.bind(adview);

      id = R.id.bottomParent;
      LinearLayout bottomParent = ViewBindings.findChildViewById(rootView, id);
      if (bottomParent == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first null. When several IDs are missing,
      // only the earliest one in this sequence is reported: if both btn_back and wheel are absent,
      // the message names btn_back.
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

      // No lookup and no null check here: the root itself is used, since findChildViewById skips
      // rootView. The cast throws a ClassCastException if the root is not a DrawerLayout, and it
      // is reached only after all the lookups above have succeeded.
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
      // Same pattern as adview: a plain View lookup whose result is wrapped by the nested binding
      // below.
      View includelayout = ViewBindings.findChildViewById(rootView, id);
      if (includelayout == null) {
        break missingId;
      }
      // Reached only with a non-null view. An exception from ItemFirstBinding.bind is not caught
      // here and leaves bind directly.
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

      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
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

      // A NavigationView lookup like the others; it is searched among the root's descendants, not
      // taken from the root.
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

      // The last required view. Passing this check means every lookup succeeded and every local
      // passed to the constructor is non-null.
      id = R.id.wrap_view;
      PortraitFrameLayout wrapView = ViewBindings.findChildViewById(rootView, id);
      if (wrapView == null) {
        break missingId;
      }

      // The cast of rootView repeats the one used for hamB, so both constructor arguments are the
      // same object. The argument order must track the constructor's parameter order.
      return new ActivityMainNewBinding((DrawerLayout) rootView, adressContainerParent,
          binding_adview, bottomParent, btnBack, btnRecord, btnRecordStop, cameraTextureView,
          countdownTextView, crossHair, crossHairItem, crossHairItemVideo, demomapimage,
          exposeValueText, exposer, filesSettings, filterList, filterListRecyclerview,
          filterListRecyclerviewVideo, foucs, foucsVideo, hamB, hamMenu, imageLoader, imgSettings,
          binding_includelayout, lastPreview, layout1, layout2, loadingText, locationText, mirror,
          navView, noLocationPermissionDialog, openfilters, photoSection, photoVideoSelected,
          progressBar, progressFrameLayout, ratioClick, ratioName, recordCountdown, redDot,
          rlLastphoto, selectePhotoVideo, settingLayout, settingLayoutVideo, shutter, soundClick,
          soundClickVideo, templateClick, timerClick, toggleCamera, toggleFlash, toolbar,
          viewHolder, wheel, wrapView);
    }
    // Reached only through a break, with id holding the failed ID. getResourceName turns it into
    // the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a dedicated exception type, signals that a required view is
    // absent. Neither inflate overload catches it, so it reaches whoever called them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
