/*
 * Gives typed access to the single required ImageView in an inflated tabfragviewpager tree;
 * inflate builds the tree, and bind checks for the child and wraps it.
 */
package com.example.gpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.gpscamera.R;

/**
 * View binding for tabfragviewpager, one page of the photo viewer: a single ImageView,
 * viewPagerItem.
 */
public final class TabfragviewpagerBinding implements ViewBinding {
  /**
   * The top-level FrameLayout, distinct from viewPagerItem, which must sit below it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView viewPagerItem;

  private TabfragviewpagerBinding(@NonNull FrameLayout rootView, @NonNull ImageView viewPagerItem) {
    this.rootView = rootView;
    this.viewPagerItem = viewPagerItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabfragviewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabfragviewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root for bind; the parent, if any, only
    // supplies layout params until the view is added by hand.
    View root = inflater.inflate(R.layout.tabfragviewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabfragviewpagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches beneath the root, so a root that is itself the ImageView with
      // this ID would not count.
      id = R.id.viewPagerItem;
      ImageView viewPagerItem = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerItem == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout.
      return new TabfragviewpagerBinding((FrameLayout) rootView, viewPagerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
