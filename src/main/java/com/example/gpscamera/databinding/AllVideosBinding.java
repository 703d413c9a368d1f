/*
 * Gives typed access to the ten required views of the all_videos layout, using the same ids as the
 * photos screen except for its own recycler id, allvideos_recyclerview. The inflate methods create
 * the layout and pass the root to bind, and bind also accepts a root inflated elsewhere. bind
 * resolves each id below the root in a fixed order and throws a NullPointerException carrying the
 * resource name of the first id it cannot find. The private constructor keeps the results in final
 * fields, so they cannot be swapped after creation.
 */
package com.example.gpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.gpscamera.R;

public final class AllVideosBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout Delete;

  @NonNull
  public final RecyclerView allvideosRecyclerview;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout detail;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final TextView goToHome;

  /**
   * Typed as ProgressBar; bind throws ClassCastException on assignment if the view with this id
   * has a different type.
   */
  @NonNull
  public final ProgressBar loadingPanel;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView zrpBottomText;

  @NonNull
  public final RelativeLayout zrpText;

  private AllVideosBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout Delete,
      @NonNull RecyclerView allvideosRecyclerview, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout detail, @NonNull ImageView detailIcon, @NonNull TextView goToHome,
      @NonNull ProgressBar loadingPanel, @NonNull LinearLayout share,
      @NonNull TextView zrpBottomText, @NonNull RelativeLayout zrpText) {
    this.rootView = rootView;
    this.Delete = Delete;
    this.allvideosRecyclerview = allvideosRecyclerview;
    this.bottomLayout = bottomLayout;
    this.detail = detail;
    this.detailIcon = detailIcon;
    this.goToHome = goToHome;
    this.loadingPanel = loadingPanel;
    this.share = share;
    this.zrpBottomText = zrpBottomText;
    this.zrpText = zrpText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so no container layout params are applied and nothing is
   * attached.
   */
  @NonNull
  public static AllVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, because attachToRoot is false; attaching
    // happens below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.all_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllVideosBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves the failing id in place for the
    // message. For example, if loadingPanel is missing, the share, zrp_bottom_text and zrp_Text
    // lookups never run and the message names loadingPanel.
    missingId: {
      id = R.id.Delete;
      LinearLayout Delete = ViewBindings.findChildViewById(rootView, id);
      if (Delete == null) {
        break missingId;
      }

      // findChildViewById returns null rather than throwing when no view beneath rootView has this
      // id, which is why every result is checked.
      id = R.id.allvideos_recyclerview;
      RecyclerView allvideosRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (allvideosRecyclerview == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.detail;
      LinearLayout detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.detail_icon;
      ImageView detailIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailIcon == null) {
        break missingId;
      }

      id = R.id.go_to_home;
      TextView goToHome = ViewBindings.findChildViewById(rootView, id);
      if (goToHome == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      ProgressBar loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.zrp_bottom_text;
      TextView zrpBottomText = ViewBindings.findChildViewById(rootView, id);
      if (zrpBottomText == null) {
        break missingId;
      }

      id = R.id.zrp_Text;
      RelativeLayout zrpText = ViewBindings.findChildViewById(rootView, id);
      if (zrpText == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed, so no constructor argument is null; a root that
      // is not a RelativeLayout still fails at this cast.
      return new AllVideosBinding((RelativeLayout) rootView, Delete, allvideosRecyclerview,
          bottomLayout, detail, detailIcon, goToHome, loadingPanel, share, zrpBottomText, zrpText);
    }
    // Reached only by a break; getResourceName gives the id in package:type/entry form, and the
    // NullPointerException below carries it after a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
