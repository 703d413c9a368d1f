/*
 * Holds typed references to the views of the in_app_update_bottom_sheet layout for the
 * data-binding library: one ImageView, five LinearLayouts and nine TextViews, all fixed for the
 * life of the binding. The static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal. The bind overloads attach a binding to a view that was already
 * inflated. Any overload that takes no component fills in DataBindingUtil.getDefaultComponent().
 * The views themselves are found by the concrete subclass InAppUpdateBottomSheetBindingImpl, which
 * passes them into the constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gpscamera.R;

/**
 * Abstract, so callers get instances only through inflate or bind;
 * InAppUpdateBottomSheetBindingImpl is the subclass that supplies the views.
 */
public abstract class InAppUpdateBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView crossSheet;

  @NonNull
  public final TextView currentVersion;

  @NonNull
  public final LinearLayout llText2;

  @NonNull
  public final LinearLayout llText3;

  @NonNull
  public final LinearLayout llText4;

  @NonNull
  public final LinearLayout llText5;

  @NonNull
  public final LinearLayout llText6;

  @NonNull
  public final TextView newVersionTxt;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView upgradeNow;

  /**
   * _localFieldCount is the number of observable fields the base class tracks;
   * InAppUpdateBottomSheetBindingImpl passes 0. The views arrive in this parameter order, which
   * the subclass must match.
   */
  public InAppUpdateBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView crossSheet, TextView currentVersion, LinearLayout llText2, LinearLayout llText3,
      LinearLayout llText4, LinearLayout llText5, LinearLayout llText6, TextView newVersionTxt,
      TextView text1, TextView text2, TextView text3, TextView text4, TextView text5,
      TextView text6, TextView upgradeNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crossSheet = crossSheet;
    this.currentVersion = currentVersion;
    this.llText2 = llText2;
    this.llText3 = llText3;
    this.llText4 = llText4;
    this.llText5 = llText5;
    this.llText6 = llText6;
    this.newVersionTxt = newVersionTxt;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.upgradeNow = upgradeNow;
  }

  @NonNull
  public static InAppUpdateBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is not attached to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InAppUpdateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InAppUpdateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the overload below, so the layout id
    // R.layout.in_app_update_bottom_sheet is fixed in these two places.
    return ViewDataBinding.<InAppUpdateBottomSheetBinding>inflateInternal(inflater, R.layout.in_app_update_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static InAppUpdateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated tree detached.
    return ViewDataBinding.<InAppUpdateBottomSheetBinding>inflateInternal(inflater, R.layout.in_app_update_bottom_sheet, null, false, component);
  }

  public static InAppUpdateBottomSheetBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, for example one found inside a larger
    // hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InAppUpdateBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type; the layout id
    // decides which binding class is built.
    return (InAppUpdateBottomSheetBinding)bind(component, view, R.layout.in_app_update_bottom_sheet);
  }
}
