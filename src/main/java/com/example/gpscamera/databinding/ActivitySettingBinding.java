/*
 * Binds the settings screen layout. inflate builds the activity_setting tree and bind fetches
 * seven required children under the root, in a fixed order, before the constructor stores them.
 * settingContainer is not looked up; it is the root itself, the same object getRoot returns. The
 * privacy policy, rate us and share app rows are typed as LinearLayout, and the folder row and
 * toolbar as RelativeLayout. These declared types must match the classes in the layout, or the
 * lookups throw ClassCastException.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout allFolders;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout customToolbar;

  @NonNull
  public final ImageView privacy;

  @NonNull
  public final LinearLayout privacyPolicyClick;

  @NonNull
  public final LinearLayout rateUsClick;

  /**
   * Shares identity with rootView.
   */
  @NonNull
  public final RelativeLayout settingContainer;

  @NonNull
  public final LinearLayout shareAppClick;

  /**
   * Called only from bind with every argument resolved; rootView and settingContainer arrive as
   * the same reference.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allFolders, @NonNull ImageView backIcon,
      @NonNull RelativeLayout customToolbar, @NonNull ImageView privacy,
      @NonNull LinearLayout privacyPolicyClick, @NonNull LinearLayout rateUsClick,
      @NonNull RelativeLayout settingContainer, @NonNull LinearLayout shareAppClick) {
    this.rootView = rootView;
    this.allFolders = allFolders;
    this.backIcon = backIcon;
    this.customToolbar = customToolbar;
    this.privacy = privacy;
    this.privacyPolicyClick = privacyPolicyClick;
    this.rateUsClick = rateUsClick;
    this.settingContainer = settingContainer;
    this.shareAppClick = shareAppClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is passed to bind.
    // Attaching happens next if asked, and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labeled block and is reported by its resource name.
    int id;
    // id is set before each lookup. If privacy is missing after all_folders, back_icon and
    // custom_toolbar were found, id equals R.id.privacy at the break and the message names
    // privacy.
    missingId: {
      id = R.id.all_folders;
      RelativeLayout allFolders = ViewBindings.findChildViewById(rootView, id);
      if (allFolders == null) {
        break missingId;
      }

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

      id = R.id.privacy;
      ImageView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privacy_policy_click;
      LinearLayout privacyPolicyClick = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyClick == null) {
        break missingId;
      }

      id = R.id.rate_us_click;
      LinearLayout rateUsClick = ViewBindings.findChildViewById(rootView, id);
      if (rateUsClick == null) {
        break missingId;
      }

      // This step sits between two lookups but needs no null check: it is a cast of the root,
      // which throws ClassCastException if the root is not a RelativeLayout, before
      // share_app_click is searched.
      RelativeLayout settingContainer = (RelativeLayout) rootView;

      id = R.id.share_app_click;
      LinearLayout shareAppClick = ViewBindings.findChildViewById(rootView, id);
      if (shareAppClick == null) {
        break missingId;
      }

      return new ActivitySettingBinding((RelativeLayout) rootView, allFolders, backIcon,
          customToolbar, privacy, privacyPolicyClick, rateUsClick, settingContainer, shareAppClick);
    }
    // Reached only through a break; getResourceName gives the full package:id/entry name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
