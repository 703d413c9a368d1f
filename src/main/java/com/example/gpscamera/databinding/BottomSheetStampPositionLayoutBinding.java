/*
 * Wraps one inflated bottom_sheet_stamp_position_layout, a LinearLayout root holding a RadioGroup
 * and two RadioButtons, top and bottom, as final public fields. bind finds the three children by
 * ID and builds the instance through the private constructor only when all three exist. Otherwise
 * it throws a NullPointerException that names the first missing ID.
 */
package com.example.gpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.gpscamera.R;

public final class BottomSheetStampPositionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButtonBottom;

  @NonNull
  public final RadioButton radioButtonTop;

  /**
   * Found by its own ID, independently of the two buttons, so bind does not check that the buttons
   * sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroupSize;

  private BottomSheetStampPositionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonBottom, @NonNull RadioButton radioButtonTop,
      @NonNull RadioGroup radioGroupSize) {
    this.rootView = rootView;
    this.radioButtonBottom = radioButtonBottom;
    this.radioButtonTop = radioButtonTop;
    this.radioGroupSize = radioGroupSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetStampPositionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetStampPositionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the LinearLayout root, not the parent, is
    // passed to bind.
    View root = inflater.inflate(R.layout.bottom_sheet_stamp_position_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetStampPositionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // The radio buttons are checked before their group; with both buttons present and
    // radioGroupSize missing, id is R.id.radioGroupSize when the block is left.
    missingId: {
      id = R.id.radioButtonBottom;
      RadioButton radioButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonBottom == null) {
        break missingId;
      }

      id = R.id.radioButtonTop;
      RadioButton radioButtonTop = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTop == null) {
        break missingId;
      }

      id = R.id.radioGroupSize;
      RadioGroup radioGroupSize = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSize == null) {
        break missingId;
      }

      return new BottomSheetStampPositionLayoutBinding((LinearLayout) rootView, radioButtonBottom,
          radioButtonTop, radioGroupSize);
    }
    // Resolving the name can itself throw if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
