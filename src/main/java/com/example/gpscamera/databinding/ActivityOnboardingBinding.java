/*
 * Binds the activity_onboarding layout, a ConstraintLayout holding the onboarding texts, images,
 * next button and a banner ad slot. inflate creates the tree and hands its root to bind, which
 * looks up each required id in order inside a labeled block. The first id not found breaks out and
 * becomes an exception naming it. The private constructor runs only when every lookup succeeds, so
 * every public field of a returned binding is set.
 */
package com.example.gpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.gpscamera.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included banner layout, not the raw included view.
   */
  @NonNull
  public final CommonBannerAdBinding adview;

  @NonNull
  public final ImageView boardingScreen;

  @NonNull
  public final TextView cameraTxt;

  @NonNull
  public final ImageView cmraImg;

  @NonNull
  public final TextView cmraTxt;

  @NonNull
  public final ImageView fileImg;

  @NonNull
  public final TextView fileTxt;

  @NonNull
  public final TextView folderTxt;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView stamp;

  @NonNull
  public final TextView stampText;

  @NonNull
  public final ImageView stampTool;

  @NonNull
  public final TextView text1;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonBannerAdBinding adview, @NonNull ImageView boardingScreen,
      @NonNull TextView cameraTxt, @NonNull ImageView cmraImg, @NonNull TextView cmraTxt,
      @NonNull ImageView fileImg, @NonNull TextView fileTxt, @NonNull TextView folderTxt,
      @NonNull Button nextButton, @NonNull TextView stamp, @NonNull TextView stampText,
      @NonNull ImageView stampTool, @NonNull TextView text1) {
    this.rootView = rootView;
    this.adview = adview;
    this.boardingScreen = boardingScreen;
    this.cameraTxt = cameraTxt;
    this.cmraImg = cmraImg;
    this.cmraTxt = cmraTxt;
    this.fileImg = fileImg;
    this.fileTxt = fileTxt;
    this.folderTxt = folderTxt;
    this.nextButton = nextButton;
    this.stamp = stamp;
    this.stampText = stampText;
    this.stampTool = stampTool;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent-derived layout params while
    // returning the layout root for bind; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is set before each search, so after a break it names the missing view; if stamp_text is
    // absent, ten lookups pass and the exception reports R.id.stamp_text.
    missingId: {
      id = R.id.adview;
      View adview = ViewBindings.findChildViewById(rootView, id);
      if (adview == null) {
        break missingId;
      }
      // Built right after its view is found, so any failure inside CommonBannerAdBinding.bind
      // comes before the onboarding ids are checked.
      CommonBannerAdBinding binding_adview = CommonBannerAdBinding.bind(adview);

      id = R.id.boardingScreen;
      // The generic lookup is cast to ImageView on assignment; an element of another class throws
      // ClassCastException instead of taking the break.
      ImageView boardingScreen = ViewBindings.findChildViewById(rootView, id);
      if (boardingScreen == null) {
        break missingId;
      }

      id = R.id.camera_txt;
      TextView cameraTxt = ViewBindings.findChildViewById(rootView, id);
      if (cameraTxt == null) {
        break missingId;
      }

      id = R.id.cmra_img;
      ImageView cmraImg = ViewBindings.findChildViewById(rootView, id);
      if (cmraImg == null) {
        break missingId;
      }

      id = R.id.cmra_txt;
      TextView cmraTxt = ViewBindings.findChildViewById(rootView, id);
      if (cmraTxt == null) {
        break missingId;
      }

      id = R.id.file_img;
      ImageView fileImg = ViewBindings.findChildViewById(rootView, id);
      if (fileImg == null) {
        break missingId;
      }

      id = R.id.file_txt;
      TextView fileTxt = ViewBindings.findChildViewById(rootView, id);
      if (fileTxt == null) {
        break missingId;
      }

      id = R.id.folder_txt;
      TextView folderTxt = ViewBindings.findChildViewById(rootView, id);
      if (folderTxt == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.stamp;
      TextView stamp = ViewBindings.findChildViewById(rootView, id);
      if (stamp == null) {
        break missingId;
      }

      id = R.id.stamp_text;
      TextView stampText = ViewBindings.findChildViewById(rootView, id);
      if (stampText == null) {
        break missingId;
      }

      id = R.id.stamp_tool;
      ImageView stampTool = ViewBindings.findChildViewById(rootView, id);
      if (stampTool == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type fails last.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, binding_adview,
          boardingScreen, cameraTxt, cmraImg, cmraTxt, fileImg, fileTxt, folderTxt, nextButton,
          stamp, stampText, stampTool, text1);
    }
    // getResourceName turns the numeric id left by the break into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
