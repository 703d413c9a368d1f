/*
 * Binds the permission screen's layout to typed view references. inflate builds the
 * activity_permission tree and always ends by calling bind; a caller that already holds an
 * inflated tree can call bind directly. bind looks up seventeen required children under the root,
 * in a fixed order, and only then does the private constructor store them with the root in final
 * fields. The banner area is kept as a nested CommonBannerAdBinding rather than a bare view. A
 * binding never changes after construction, so each field points at the same view for its whole
 * life.
 */
package com.example.gpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.gpscamera.R;

public final class ActivityPermissionBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout; it is private and read only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the banner area, built in bind from the child whose id is adview, so
   * callers get that binding rather than the raw view.
   */
  @NonNull
  public final CommonBannerAdBinding adview;

  @NonNull
  public final ImageView camImage;

  @NonNull
  public final RelativeLayout cameraContainer;

  @NonNull
  public final SwitchCompat cameraPermissionCheckBox;

  @NonNull
  public final TextView cameraTxt;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final RelativeLayout doneButtonBackground;

  @NonNull
  public final View emptyViewLine;

  @NonNull
  public final ImageView locImage;

  @NonNull
  public final TextView locationPermission;

  @NonNull
  public final SwitchCompat locationPermissionCheckBox;

  @NonNull
  public final RelativeLayout locationPermissionContainer;

  @NonNull
  public final TextView locationTxt;

  @NonNull
  public final ImageView storageImage;

  @NonNull
  public final SwitchCompat storagePermissionCheckBox;

  @NonNull
  public final RelativeLayout storagePermissionContainer;

  @NonNull
  public final TextView storageTxt;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is ever null.
   */
  private ActivityPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonBannerAdBinding adview, @NonNull ImageView camImage,
      @NonNull RelativeLayout cameraContainer, @NonNull SwitchCompat cameraPermissionCheckBox,
      @NonNull TextView cameraTxt, @NonNull TextView doneButton,
      @NonNull RelativeLayout doneButtonBackground, @NonNull View emptyViewLine,
      @NonNull ImageView locImage, @NonNull TextView locationPermission,
      @NonNull SwitchCompat locationPermissionCheckBox,
      @NonNull RelativeLayout locationPermissionContainer, @NonNull TextView locationTxt,
      @NonNull ImageView storageImage, @NonNull SwitchCompat storagePermissionCheckBox,
      @NonNull RelativeLayout storagePermissionContainer, @NonNull TextView storageTxt) {
    this.rootView = rootView;
    this.adview = adview;
    this.camImage = camImage;
    this.cameraContainer = cameraContainer;
    this.cameraPermissionCheckBox = cameraPermissionCheckBox;
    this.cameraTxt = cameraTxt;
    this.doneButton = doneButton;
    this.doneButtonBackground = doneButtonBackground;
    this.emptyViewLine = emptyViewLine;
    this.locImage = locImage;
    this.locationPermission = locationPermission;
    this.locationPermissionCheckBox = locationPermissionCheckBox;
    this.locationPermissionContainer = locationPermissionContainer;
    this.locationTxt = locationTxt;
    this.storageImage = storageImage;
    this.storagePermissionCheckBox = storagePermissionCheckBox;
    this.storagePermissionContainer = storagePermissionContainer;
    this.storageTxt = storageTxt;
  }

  /**
   * Returns the very view that was passed to bind, typed as RelativeLayout because bind casts it
   * to that class.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no container exists to turn the layout_ attributes of the layout's outer
   * element into layout parameters, and nothing is attached.
   */
  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, if any, only supplies layout parameters.
    // Attaching is done separately below so that bind receives the inflated root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labeled block and is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first missing id; for
    // example, with adview present but cam_image absent, id equals R.id.cam_image when control
    // leaves the block.
    missingId: {
      id = R.id.adview;
      View adview = ViewBindings.findChildViewById(rootView, id);
      if (adview == null) {
        break missingId;
      }
      // The banner child is wrapped at once, so its nested bind runs before any later lookup in
      // this layout.
      CommonBannerAdBinding binding_adview = CommonBannerAdBinding.bind(adview);

      id = R.id.cam_image;
      // findChildViewById is generic, so each local's declared type acts as a cast: if the
      // layout's view with this id is of another class, the assignment throws ClassCastException
      // rather than breaking out.
      ImageView camImage = ViewBindings.findChildViewById(rootView, id);
      if (camImage == null) {
        break missingId;
      }

      id = R.id.camera_container;
      RelativeLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.cameraPermissionCheckBox;
      SwitchCompat cameraPermissionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionCheckBox == null) {
        break missingId;
      }

      id = R.id.camera_txt;
      TextView cameraTxt = ViewBindings.findChildViewById(rootView, id);
      if (cameraTxt == null) {
        break missingId;
      }

      id = R.id.doneButton;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.done_button_background;
      RelativeLayout doneButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonBackground == null) {
        break missingId;
      }

      id = R.id.empty_view_line;
      View emptyViewLine = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLine == null) {
        break missingId;
      }

      id = R.id.loc_image;
      ImageView locImage = ViewBindings.findChildViewById(rootView, id);
      if (locImage == null) {
        break missingId;
      }

      id = R.id.location_permission;
      TextView locationPermission = ViewBindings.findChildViewById(rootView, id);
      if (locationPermission == null) {
        break missingId;
      }

      id = R.id.locationPermissionCheckBox;
      SwitchCompat locationPermissionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionCheckBox == null) {
        break missingId;
      }

      id = R.id.location_permission_container;
      RelativeLayout locationPermissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionContainer == null) {
        break missingId;
      }

      id = R.id.location_txt;
      TextView locationTxt = ViewBindings.findChildViewById(rootView, id);
      if (locationTxt == null) {
        break missingId;
      }

      id = R.id.storage_image;
      ImageView storageImage = ViewBindings.findChildViewById(rootView, id);
      if (storageImage == null) {
        break missingId;
      }

      id = R.id.storagePermissionCheckBox;
      SwitchCompat storagePermissionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (storagePermissionCheckBox == null) {
        break missingId;
      }

      id = R.id.storage_permission_container;
      RelativeLayout storagePermissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (storagePermissionContainer == null) {
        break missingId;
      }

      id = R.id.storage_txt;
      TextView storageTxt = ViewBindings.findChildViewById(rootView, id);
      if (storageTxt == null) {
        break missingId;
      }

      // Reached only when all seventeen children were found; the cast assumes the root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityPermissionBinding((RelativeLayout) rootView, binding_adview, camImage,
          cameraContainer, cameraPermissionCheckBox, cameraTxt, doneButton, doneButtonBackground,
          emptyViewLine, locImage, locationPermission, locationPermissionCheckBox,
          locationPermissionContainer, locationTxt, storageImage, storagePermissionCheckBox,
          storagePermissionContainer, storageTxt);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/entry, so the
    // message names the view, for example ending in id/cam_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
