/*
 * Binds the splash layout. inflate builds the activity_splash tree, and bind finds a banner area,
 * a bottom text, an image and a Lottie animation view under the RelativeLayout root. The banner
 * view becomes a nested CommonBannerAdBinding before the other lookups run. All four references
 * must be present, or bind throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.gpscamera.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a nested binding rather than a View, built from the child whose id is adview.
   */
  @NonNull
  public final CommonBannerAdBinding adview;

  @NonNull
  public final TextView bottomtext;

  @NonNull
  public final ImageView img;

  /**
   * Typed as LottieAnimationView, so the view with id splashlottie in the layout must be of that
   * class.
   */
  @NonNull
  public final LottieAnimationView splashlottie;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonBannerAdBinding adview, @NonNull TextView bottomtext, @NonNull ImageView img,
      @NonNull LottieAnimationView splashlottie) {
    this.rootView = rootView;
    this.adview = adview;
    this.bottomtext = bottomtext;
    this.img = img;
    this.splashlottie = splashlottie;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root; attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labeled block and is reported by its resource name.
    int id;
    // Checks run in the order adview, bottomtext, img, splashlottie, and id names the first that
    // fails.
    missingId: {
      id = R.id.adview;
      View adview = ViewBindings.findChildViewById(rootView, id);
      if (adview == null) {
        break missingId;
      }
      // Runs before bottomtext is checked, so the banner's binding is already built even when a
      // later lookup then fails.
      CommonBannerAdBinding binding_adview = CommonBannerAdBinding.bind(adview);

      id = R.id.bottomtext;
      TextView bottomtext = ViewBindings.findChildViewById(rootView, id);
      if (bottomtext == null) {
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

      // The cast requires a RelativeLayout root, or it throws ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, binding_adview, bottomtext, img,
          splashlottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
