/*
 * Binds the activity_ads_bridge layout and exposes only its RelativeLayout root, with no child
 * lookups; both inflate overloads end in bind, which checks that root and casts it.
 */
package com.example.gpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.gpscamera.R;

public final class ActivityAdsBridgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityAdsBridgeBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdsBridgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdsBridgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params while still returning the
    // layout root for bind; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ads_bridge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdsBridgeBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, hence the explicit check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAdsBridgeBinding((RelativeLayout) rootView);
  }
}
