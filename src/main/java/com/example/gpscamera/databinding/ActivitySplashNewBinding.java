/*
 * Binds another splash layout. inflate builds the activity_splash_new tree, and bind finds six
 * required children under a ConstraintLayout root. The banner child is wrapped in a nested
 * CommonBannerAdBinding before the rest are checked. Next to the other splash binding, it adds a
 * title text and a plain centre view, and its root is a ConstraintLayout rather than a
 * RelativeLayout, so the getRoot types differ between the two.
 */
package com.example.gpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.gpscamera.R;

public final class ActivitySplashNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonBannerAdBinding adview;

  @NonNull
  public final TextView appSlashTitle;

  @NonNull
  public final TextView bottomtext;

  /**
   * Declared as a plain View, so any widget class that carries center_view in the layout satisfies
   * the lookup.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LottieAnimationView splashlottie;

  private ActivitySplashNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonBannerAdBinding adview, @NonNull TextView appSlashTitle,
      @NonNull TextView bottomtext, @NonNull View centerView, @NonNull ImageView img,
      @NonNull LottieAnimationView splashlottie) {
    this.rootView = rootView;
    this.adview = adview;
    this.appSlashTitle = appSlashTitle;
    this.bottomtext = bottomtext;
    this.centerView = centerView;
    this.img = img;
    this.splashlottie = splashlottie;
  }

  /**
   * Typed as ConstraintLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root rather than the parent; attaching
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labeled block and is reported by its resource name.
    int id;
    // For example, if img is missing, id is R.id.img at the break and the message names img, even
    // though adview, app_slash_title, bottomtext and center_view were found.
    missingId: {
      id = R.id.adview;
      View adview = ViewBindings.findChildViewById(rootView, id);
      if (adview == null) {
        break missingId;
      }
      // The banner binding is built at this point, before any other child is checked.
      CommonBannerAdBinding binding_adview = CommonBannerAdBinding.bind(adview);

      id = R.id.app_slash_title;
      TextView appSlashTitle = ViewBindings.findChildViewById(rootView, id);
      if (appSlashTitle == null) {
        break missingId;
      }

      id = R.id.bottomtext;
      TextView bottomtext = ViewBindings.findChildViewById(rootView, id);
      if (bottomtext == null) {
        break missingId;
      }

      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.splashlottie;
      LottieAnimationView splashlottie = ViewBindings.findChildViewById(rootView, id);
      if (splashlottie == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivitySplashNewBinding((ConstraintLayout) rootView, binding_adview,
          appSlashTitle, bottomtext, centerView, img, splashlottie);
    }
    // Turns the id left by the break into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
