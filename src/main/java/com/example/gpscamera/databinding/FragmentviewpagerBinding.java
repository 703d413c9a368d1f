/*
 * Holds typed references to the views of the fragmentviewpager layout: a ViewPager and the
 * LinearLayouts found under the ids Delete, bottom_layout, detail and share. The inflate overloads
 * build the tree and pass its root to bind. bind looks each child up by id and either returns an
 * immutable binding with every field set or throws a NullPointerException naming the first absent
 * id. The FrameLayout root doubles as the mainLayout field.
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
import androidx.viewpager.widget.ViewPager;

import com.example.gpscamera.R;

public final class FragmentviewpagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout Delete;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout detail;

  /**
   * Same object as the root returned by getRoot; bind assigns it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final ViewPager viewPager;

  private FragmentviewpagerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout Delete,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout detail,
      @NonNull FrameLayout mainLayout, @NonNull LinearLayout share, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.Delete = Delete;
    this.bottomLayout = bottomLayout;
    this.detail = detail;
    this.mainLayout = mainLayout;
    this.share = share;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentviewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentviewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than the parent, while
    // the parent still supplies layout params. When attachToParent is true, the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragmentviewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentviewpagerBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.Delete;
      LinearLayout Delete = ViewBindings.findChildViewById(rootView, id);
      if (Delete == null) {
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

      // The root is used as mainLayout without a null check; a root that is not a FrameLayout
      // fails here with ClassCastException.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentviewpagerBinding((FrameLayout) rootView, Delete, bottomLayout, detail,
          mainLayout, share, viewPager);
    }
    // Reached only through a break, so id names the first missing view in the order Delete,
    // bottom_layout, detail, share, view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
