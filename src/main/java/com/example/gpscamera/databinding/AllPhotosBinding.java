/*
 * Gives typed access to the ten required views of the all_photos layout. A caller gets an instance
 * either by inflating the layout through an inflate method or by handing an existing root to bind.
 * bind looks up each id in turn below the root and stops at the first missing one, turning that
 * id's resource name into a NullPointerException. The found views go to a private constructor and
 * stay in final fields, so the binding is fixed once built.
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

public final class AllPhotosBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout Delete;

  @NonNull
  public final RecyclerView allphotosRecyclerview;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout detail;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final TextView goToHome;

  /**
   * A ProgressBar field; bind checks its type only when the lookup result is assigned, so a view
   * of another type with this id throws ClassCastException.
   */
  @NonNull
  public final ProgressBar loadingPanel;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView zrpBottomText;

  @NonNull
  public final RelativeLayout zrpText;

  private AllPhotosBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout Delete,
      @NonNull RecyclerView allphotosRecyclerview, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout detail, @NonNull ImageView detailIcon, @NonNull TextView goToHome,
      @NonNull ProgressBar loadingPanel, @NonNull LinearLayout share,
      @NonNull TextView zrpBottomText, @NonNull RelativeLayout zrpText) {
    this.rootView = rootView;
    this.Delete = Delete;
    this.allphotosRecyclerview = allphotosRecyclerview;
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
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static AllPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the returned view is the layout root itself; when
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.all_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllPhotosBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and lands at the throw, with id still
    // holding the lookup that failed.
    missingId: {
      // Order matters for the error: lookups run top to bottom, so if both detail and share were
      // absent, only detail would be reported, since the block is left at the first failure.
      id = R.id.Delete;
      LinearLayout Delete = ViewBindings.findChildViewById(rootView, id);
      if (Delete == null) {
        break missingId;
      }

      id = R.id.allphotos_recyclerview;
      RecyclerView allphotosRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (allphotosRecyclerview == null) {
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

      // Reached only when all ten lookups have found a view; the cast of rootView can still throw
      // ClassCastException if the root is not a RelativeLayout.
      return new AllPhotosBinding((RelativeLayout) rootView, Delete, allphotosRecyclerview,
          bottomLayout, detail, detailIcon, goToHome, loadingPanel, share, zrpBottomText, zrpText);
    }
    // getResourceName expands the numeric id into its package:type/entry form so that the message
    // names the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
