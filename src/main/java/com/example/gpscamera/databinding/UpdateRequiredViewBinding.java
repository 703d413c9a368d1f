/*
 * Wraps an inflated update_required_view tree, holding the ImageView from close_btn and the
 * TextView from update_btn. inflate creates the tree, and bind finds both children and builds the
 * holder only if both exist; otherwise it throws, naming the first missing ID.
 */
package com.example.gpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.gpscamera.R;

/**
 * View binding for update_required_view, the blocking update sheet: closeBtn leaves the app,
 * updateBtn starts the update.
 */
public final class UpdateRequiredViewBinding implements ViewBinding {
  /**
   * Root LinearLayout of the tree, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView updateBtn;

  private UpdateRequiredViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView updateBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateRequiredViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateRequiredViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the layout root itself comes back for bind; when attachToParent is true
    // the view is added to parent afterwards, and parent then must not be null.
    View root = inflater.inflate(R.layout.update_required_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateRequiredViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // close_btn is checked first, so if both buttons are missing, the message names close_btn.
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.update_btn;
      TextView updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      return new UpdateRequiredViewBinding((LinearLayout) rootView, closeBtn, updateBtn);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
