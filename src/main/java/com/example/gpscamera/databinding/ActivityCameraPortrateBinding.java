/*
 * Binds the activity_camera_portrate layout. inflate builds the view tree, then bind looks up each
 * required child by id and hands them, with the ConstraintLayout root, to the private constructor.
 * The lookups run in a fixed order inside a labeled block, and the first missing id jumps out and
 * becomes an exception naming that id. So a binding is built only when every field is non-null.
 * The included item layout is wrapped in its own ItemFirstBinding instead of being exposed as a
 * plain view.
 */
package com.example.gpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.gpscamera.R;
import com.example.gpscamera.gpsvideo.gpuvideoandroid.widget.PortraitFrameLayout;

public final class ActivityCameraPortrateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adressContainerParent;

  @NonNull
  public final Button btnFlash;

  @NonNull
  public final Button btnImageCapture;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final Button btnSwitchCamera;

  @NonNull
  public final ListView filterList;

  /**
   * Holds a nested binding for the included layout, not the included view itself.
   */
  @NonNull
  public final ItemFirstBinding includelayout;

  @NonNull
  public final PortraitFrameLayout wrapView;

  private ActivityCameraPortrateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adressContainerParent, @NonNull Button btnFlash,
      @NonNull Button btnImageCapture, @NonNull Button btnRecord, @NonNull Button btnSwitchCamera,
      @NonNull ListView filterList, @NonNull ItemFirstBinding includelayout,
      @NonNull PortraitFrameLayout wrapView) {
    this.rootView = rootView;
    this.adressContainerParent = adressContainerParent;
    this.btnFlash = btnFlash;
    this.btnImageCapture = btnImageCapture;
    this.btnRecord = btnRecord;
    this.btnSwitchCamera = btnSwitchCamera;
    this.filterList = filterList;
    this.includelayout = includelayout;
    this.wrapView = wrapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraPortrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraPortrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent-derived layout params while
    // returning the layout root for bind; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera_portrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraPortrateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is set before each search, so a break leaves it on the view that was not found; if
    // btn_record is absent, three lookups pass and id ends as R.id.btn_record.
    missingId: {
      id = R.id.adressContainerParent;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type on assignment, so a view of the wrong class throws ClassCastException instead of
      // taking the break.
      RelativeLayout adressContainerParent = ViewBindings.findChildViewById(rootView, id);
      if (adressContainerParent == null) {
        break missingId;
      }

      id = R.id.btn_flash;
      Button btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btn_image_capture;
      Button btnImageCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnImageCapture == null) {
        break missingId;
      }

      id = R.id.btn_record;
      Button btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_switch_camera;
      Button btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.filter_list;
      ListView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.includelayout;
      View includelayout = ViewBindings.findChildViewById(rootView, id);
      if (includelayout == null) {
        break missingId;
      }
      // The nested binding is built before wrap_view is looked up, so any exception it raises
      // comes ahead of a missing wrap_view.
      ItemFirstBinding binding_includelayout = ItemFirstBinding.bind(includelayout);

      id = R.id.wrap_view;
      PortraitFrameLayout wrapView = ViewBindings.findChildViewById(rootView, id);
      if (wrapView == null) {
        break missingId;
      }

      return new ActivityCameraPortrateBinding((ConstraintLayout) rootView, adressContainerParent,
          btnFlash, btnImageCapture, btnRecord, btnSwitchCamera, filterList, binding_includelayout,
          wrapView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
