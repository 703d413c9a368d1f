/*
 * Wraps an inflated common_banner_ad tree in typed references: inflate builds the tree and passes
 * its root to bind, which checks the one required child and builds the holder. Nothing changes
 * after construction.
 */
package com.example.gpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.gpscamera.R;

/**
 * View binding for common_banner_ad, the banner slot the screens include as adview. adLayout is
 * the root itself; the banner goes into bannerAdContainer.
 */
public final class CommonBannerAdBinding implements ViewBinding {
  /**
   * The tree's top view, returned by getRoot; adLayout refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final FrameLayout bannerAdContainer;

  private CommonBannerAdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull FrameLayout bannerAdContainer) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.bannerAdContainer = bannerAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns the layout's own root rather than the
    // parent, while parent still supplies layout params. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBannerAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as adLayout. findChildViewById searches only below the root, so the
      // root is cast rather than looked up.
      LinearLayout adLayout = (LinearLayout) rootView;

      id = R.id.bannerAdContainer;
      FrameLayout bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) {
        break missingId;
      }

      return new CommonBannerAdBinding((LinearLayout) rootView, adLayout, bannerAdContainer);
    }
    // Reached only through the break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
