/*
 * Binds the privacy screen layout. inflate builds the activity_privacy tree and passes its root to
 * bind, which finds the back icon and the custom toolbar beneath that root. bind then reuses the
 * root itself as settingContainer, so getRoot and settingContainer return the same LinearLayout
 * object.
 */
package com.example.gpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.gpscamera.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout customToolbar;

  /**
   * Same object as rootView; no separate lookup is made for it.
   */
  @NonNull
  public final LinearLayout settingContainer;

  private ActivityPrivacyBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull RelativeLayout customToolbar, @NonNull LinearLayout settingContainer) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.customToolbar = customToolbar;
    this.settingContainer = settingContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    // attachToParent true requires a non-null parent. The tree was inflated detached so that bind
    // gets the layout's root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labeled block and is reported by its resource name.
    int id;
    // id always names the lookup in progress, so a break leaves it naming the first absent child,
    // back_icon before custom_toolbar.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      RelativeLayout customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      // The root carries this id itself, so it is taken by a cast instead of a search; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout settingContainer = (LinearLayout) rootView;

      return new ActivityPrivacyBinding((LinearLayout) rootView, backIcon, customToolbar,
          settingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
