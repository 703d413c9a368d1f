/*
 * Wraps one inflated app_progessbar_dailog layout, a RelativeLayout root holding a message
 * TextView and a ProgressBar. bind looks up those two children by ID and reuses the root itself
 * for the progressdialog field, so progressdialog and getRoot return the same object.
 */
package com.example.gpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.gpscamera.R;

public final class AppProgessbarDailogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progressWheel;

  /**
   * Same object as rootView; it is set by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout progressdialog;

  private AppProgessbarDailogBinding(@NonNull RelativeLayout rootView, @NonNull TextView message,
      @NonNull ProgressBar progressWheel, @NonNull RelativeLayout progressdialog) {
    this.rootView = rootView;
    this.message = message;
    this.progressWheel = progressWheel;
    this.progressdialog = progressdialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppProgessbarDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppProgessbarDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root passed to bind.
    View root = inflater.inflate(R.layout.app_progessbar_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppProgessbarDailogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Only message and progress_wheel are looked up, so the error can name only one of those two
    // IDs.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for by ID, so this field cannot cause
      // the missing-view error; a root of another type throws ClassCastException.
      RelativeLayout progressdialog = (RelativeLayout) rootView;

      return new AppProgessbarDailogBinding((RelativeLayout) rootView, message, progressWheel,
          progressdialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
