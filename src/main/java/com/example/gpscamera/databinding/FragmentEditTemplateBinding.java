/*
 * Holds typed references to the views of the fragment_edit_template layout, so a screen can reach
 * its switches, seek bars, lists and labels without repeated id lookups. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds each required child by id, wraps
 * the included demo_layout in its own ItemFirstBinding, and hands all results to the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. Every field is final
 * and set once, and getRoot exposes the RelativeLayout root, which is also the parentLayout field.
 * A missing child view stops binding with a NullPointerException naming the absent resource, so a
 * half-filled binding is never returned.
 */
package com.example.gpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.gpscamera.R;

public final class FragmentEditTemplateBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private, exposed through getRoot, and is the same object
   * as parentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat addNoteSwitch;

  @NonNull
  public final LinearLayout adressBottomLayout;

  @NonNull
  public final SwitchCompat adressSwitch;

  @NonNull
  public final TextView adressType;

  @NonNull
  public final TextView adressTypeSelected;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final SeekBar backgroundColorSeekBar;

  @NonNull
  public final RecyclerView bgColorRecyclerView;

  @NonNull
  public final LinearLayout colorBottom;

  @NonNull
  public final RelativeLayout constraint;

  @NonNull
  public final TextView dateTimeSelected;

  @NonNull
  public final SwitchCompat dateTimeSwitch;

  @NonNull
  public final TextView dateTimeType;

  /**
   * A nested binding for the included layout found under demo_layout, not a plain view; the
   * included layout's own children are reached through it.
   */
  @NonNull
  public final ItemFirstBinding demoLayout;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView latLongSelected;

  @NonNull
  public final SwitchCompat latLongSwitch;

  @NonNull
  public final TextView latLongType;

  @NonNull
  public final TextView mapType;

  @NonNull
  public final TextView mapTypeSelected;

  @NonNull
  public final ImageView mapTypeSwitch;

  @NonNull
  public final TextView noteCodeSelected;

  @NonNull
  public final TextView noteType;

  @NonNull
  public final ImageView notetext;

  @NonNull
  public final FrameLayout parentFrame;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView persentageBackground;

  @NonNull
  public final TextView persentageText;

  @NonNull
  public final TextView plusCodeSelected;

  @NonNull
  public final SwitchCompat plusCodeSwitch;

  @NonNull
  public final TextView plusCodeType;

  @NonNull
  public final TextView settingText;

  @NonNull
  public final TextView stampPosition;

  @NonNull
  public final RelativeLayout stampPositionParent;

  @NonNull
  public final TextView stampPositionSelected;

  @NonNull
  public final ImageView stampPositionSwitch;

  @NonNull
  public final TextView stampSize;

  @NonNull
  public final RelativeLayout stampSizeParent;

  @NonNull
  public final TextView stampSizeSelected;

  @NonNull
  public final ImageView stampSizeSwitch;

  @NonNull
  public final RecyclerView textColorRecyclerView;

  @NonNull
  public final SeekBar textColorSeekBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The argument order must match the call at the end of bind exactly, because many parameters
   * share a type and a swapped pair would still compile.
   */
  private FragmentEditTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat addNoteSwitch, @NonNull LinearLayout adressBottomLayout,
      @NonNull SwitchCompat adressSwitch, @NonNull TextView adressType,
      @NonNull TextView adressTypeSelected, @NonNull ImageView backImageview,
      @NonNull SeekBar backgroundColorSeekBar, @NonNull RecyclerView bgColorRecyclerView,
      @NonNull LinearLayout colorBottom, @NonNull RelativeLayout constraint,
      @NonNull TextView dateTimeSelected, @NonNull SwitchCompat dateTimeSwitch,
      @NonNull TextView dateTimeType, @NonNull ItemFirstBinding demoLayout,
      @NonNull TextView editText, @NonNull TextView latLongSelected,
      @NonNull SwitchCompat latLongSwitch, @NonNull TextView latLongType, @NonNull TextView mapType,
      @NonNull TextView mapTypeSelected, @NonNull ImageView mapTypeSwitch,
      @NonNull TextView noteCodeSelected, @NonNull TextView noteType, @NonNull ImageView notetext,
      @NonNull FrameLayout parentFrame, @NonNull RelativeLayout parentLayout,
      @NonNull TextView persentageBackground, @NonNull TextView persentageText,
      @NonNull TextView plusCodeSelected, @NonNull SwitchCompat plusCodeSwitch,
      @NonNull TextView plusCodeType, @NonNull TextView settingText, @NonNull TextView stampPosition,
      @NonNull RelativeLayout stampPositionParent, @NonNull TextView stampPositionSelected,
      @NonNull ImageView stampPositionSwitch, @NonNull TextView stampSize,
      @NonNull RelativeLayout stampSizeParent, @NonNull TextView stampSizeSelected,
      @NonNull ImageView stampSizeSwitch, @NonNull RecyclerView textColorRecyclerView,
      @NonNull SeekBar textColorSeekBar) {
    // Plain assignments with no checks of their own; the non-null guarantee comes entirely from
    // bind.
    this.rootView = rootView;
    this.addNoteSwitch = addNoteSwitch;
    this.adressBottomLayout = adressBottomLayout;
    this.adressSwitch = adressSwitch;
    this.adressType = adressType;
    this.adressTypeSelected = adressTypeSelected;
    this.backImageview = backImageview;
    this.backgroundColorSeekBar = backgroundColorSeekBar;
    this.bgColorRecyclerView = bgColorRecyclerView;
    this.colorBottom = colorBottom;
    this.constraint = constraint;
    this.dateTimeSelected = dateTimeSelected;
    this.dateTimeSwitch = dateTimeSwitch;
    this.dateTimeType = dateTimeType;
    this.demoLayout = demoLayout;
    this.editText = editText;
    this.latLongSelected = latLongSelected;
    this.latLongSwitch = latLongSwitch;
    this.latLongType = latLongType;
    this.mapType = mapType;
    this.mapTypeSelected = mapTypeSelected;
    this.mapTypeSwitch = mapTypeSwitch;
    this.noteCodeSelected = noteCodeSelected;
    this.noteType = noteType;
    this.notetext = notetext;
    this.parentFrame = parentFrame;
    this.parentLayout = parentLayout;
    this.persentageBackground = persentageBackground;
    this.persentageText = persentageText;
    this.plusCodeSelected = plusCodeSelected;
    this.plusCodeSwitch = plusCodeSwitch;
    this.plusCodeType = plusCodeType;
    this.settingText = settingText;
    this.stampPosition = stampPosition;
    this.stampPositionParent = stampPositionParent;
    this.stampPositionSelected = stampPositionSelected;
    this.stampPositionSwitch = stampPositionSwitch;
    this.stampSize = stampSize;
    this.stampSizeParent = stampSizeParent;
    this.stampSizeSelected = stampSizeSelected;
    this.stampSizeSwitch = stampSizeSwitch;
    this.textColorRecyclerView = textColorRecyclerView;
    this.textColorSeekBar = textColorSeekBar;
  }

  /**
   * Returns the root kept at construction, the view under which every bound child was found.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until something
   * adds it to one.
   */
  @NonNull
  public static FragmentEditTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly in addView.
   */
  @NonNull
  public static FragmentEditTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate then returns the new layout
    // root rather than the parent, and bind needs that root. The parent still supplies layout
    // params for the root; attaching inside inflate would instead return the parent, and bind
    // would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_edit_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root RelativeLayout, since it is cast to that type for both the
   * root and the parentLayout field.
   */
  @NonNull
  public static FragmentEditTemplateBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump past the final return. Reaching the code after
    // the block therefore always means a view was absent, and id still holds the id of the lookup
    // that failed.
    missingId: {
      id = R.id.add_note_switch;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this id. The result is cast to the declared local type, so a view of another class under
      // this id fails with a ClassCastException, not a null.
      SwitchCompat addNoteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (addNoteSwitch == null) {
        break missingId;
      }

      // Lookups run in field-name order, so when several views are absent only the first in this
      // sequence is reported. For example, if both adressBottomLayout and editText were missing,
      // the message would name adressBottomLayout.
      id = R.id.adressBottomLayout;
      LinearLayout adressBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (adressBottomLayout == null) {
        break missingId;
      }

      id = R.id.adress_switch;
      SwitchCompat adressSwitch = ViewBindings.findChildViewById(rootView, id);
      if (adressSwitch == null) {
        break missingId;
      }

      id = R.id.adress_type;
      TextView adressType = ViewBindings.findChildViewById(rootView, id);
      if (adressType == null) {
        break missingId;
      }

      id = R.id.adress_type_selected;
      TextView adressTypeSelected = ViewBindings.findChildViewById(rootView, id);
      if (adressTypeSelected == null) {
        break missingId;
      }

      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.backgroundColorSeekBar;
      SeekBar backgroundColorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorSeekBar == null) {
        break missingId;
      }

      id = R.id.bgColorRecyclerView;
      RecyclerView bgColorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bgColorRecyclerView == null) {
        break missingId;
      }

      id = R.id.colorBottom;
      LinearLayout colorBottom = ViewBindings.findChildViewById(rootView, id);
      if (colorBottom == null) {
        break missingId;
      }

      id = R.id.constraint;
      RelativeLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.date_time_selected;
      TextView dateTimeSelected = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeSelected == null) {
        break missingId;
      }

      id = R.id.date_time_switch;
      SwitchCompat dateTimeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeSwitch == null) {
        break missingId;
      }

      id = R.id.date_time_type;
      TextView dateTimeType = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeType == null) {
        break missingId;
      }

      id = R.id.demo_layout;
      // Fetched as a plain View without a cast, because it is passed on to ItemFirstBinding.bind
      // instead of being stored directly.
      View demoLayout = ViewBindings.findChildViewById(rootView, id);
      if (demoLayout == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so any exception thrown by ItemFirstBinding.bind
      // propagates from here before the views after demo_layout are checked.
      ItemFirstBinding binding_demoLayout = ItemFirstBinding.bind(demoLayout);

      id = R.id.edit_text;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.lat_long_selected;
      TextView latLongSelected = ViewBindings.findChildViewById(rootView, id);
      if (latLongSelected == null) {
        break missingId;
      }

      id = R.id.lat_long_switch;
      SwitchCompat latLongSwitch = ViewBindings.findChildViewById(rootView, id);
      if (latLongSwitch == null) {
        break missingId;
      }

      id = R.id.lat_long_type;
      TextView latLongType = ViewBindings.findChildViewById(rootView, id);
      if (latLongType == null) {
        break missingId;
      }

      id = R.id.map_type;
      TextView mapType = ViewBindings.findChildViewById(rootView, id);
      if (mapType == null) {
        break missingId;
      }

      id = R.id.map_type_selected;
      TextView mapTypeSelected = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeSelected == null) {
        break missingId;
      }

      id = R.id.map_type_switch;
      ImageView mapTypeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeSwitch == null) {
        break missingId;
      }

      id = R.id.note_code_selected;
      TextView noteCodeSelected = ViewBindings.findChildViewById(rootView, id);
      if (noteCodeSelected == null) {
        break missingId;
      }

      id = R.id.note_type;
      TextView noteType = ViewBindings.findChildViewById(rootView, id);
      if (noteType == null) {
        break missingId;
      }

      id = R.id.notetext;
      ImageView notetext = ViewBindings.findChildViewById(rootView, id);
      if (notetext == null) {
        break missingId;
      }

      id = R.id.parentFrame;
      FrameLayout parentFrame = ViewBindings.findChildViewById(rootView, id);
      if (parentFrame == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the field is the root itself; the cast
      // throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.persentage_background;
      TextView persentageBackground = ViewBindings.findChildViewById(rootView, id);
      if (persentageBackground == null) {
        break missingId;
      }

      id = R.id.persentage_text;
      TextView persentageText = ViewBindings.findChildViewById(rootView, id);
      if (persentageText == null) {
        break missingId;
      }

      id = R.id.plus_code_selected;
      TextView plusCodeSelected = ViewBindings.findChildViewById(rootView, id);
      if (plusCodeSelected == null) {
        break missingId;
      }

      id = R.id.plus_code_switch;
      SwitchCompat plusCodeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (plusCodeSwitch == null) {
        break missingId;
      }

      id = R.id.plus_code_type;
      TextView plusCodeType = ViewBindings.findChildViewById(rootView, id);
      if (plusCodeType == null) {
        break missingId;
      }

      id = R.id.setting_text;
      TextView settingText = ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      id = R.id.stamp_position;
      TextView stampPosition = ViewBindings.findChildViewById(rootView, id);
      if (stampPosition == null) {
        break missingId;
      }

      id = R.id.stamp_position_parent;
      RelativeLayout stampPositionParent = ViewBindings.findChildViewById(rootView, id);
      if (stampPositionParent == null) {
        break missingId;
      }

      id = R.id.stamp_position_selected;
      TextView stampPositionSelected = ViewBindings.findChildViewById(rootView, id);
      if (stampPositionSelected == null) {
        break missingId;
      }

      id = R.id.stamp_position_switch;
      ImageView stampPositionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stampPositionSwitch == null) {
        break missingId;
      }

      id = R.id.stamp_size;
      TextView stampSize = ViewBindings.findChildViewById(rootView, id);
      if (stampSize == null) {
        break missingId;
      }

      id = R.id.stamp_size_parent;
      RelativeLayout stampSizeParent = ViewBindings.findChildViewById(rootView, id);
      if (stampSizeParent == null) {
        break missingId;
      }

      id = R.id.stamp_size_selected;
      TextView stampSizeSelected = ViewBindings.findChildViewById(rootView, id);
      if (stampSizeSelected == null) {
        break missingId;
      }

      id = R.id.stamp_size_switch;
      ImageView stampSizeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stampSizeSwitch == null) {
        break missingId;
      }

      id = R.id.textColorRecyclerView;
      RecyclerView textColorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (textColorRecyclerView == null) {
        break missingId;
      }

      // Last required view; once it is found every lookup has passed and nothing can break out of
      // the block.
      id = R.id.textColorSeekBar;
      SeekBar textColorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (textColorSeekBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments follow the constructor's parameter
      // order, with binding_demoLayout in the demoLayout slot and the root passed twice, once as
      // rootView and once as parentLayout.
      return new FragmentEditTemplateBinding((RelativeLayout) rootView, addNoteSwitch,
          adressBottomLayout, adressSwitch, adressType, adressTypeSelected, backImageview,
          backgroundColorSeekBar, bgColorRecyclerView, colorBottom, constraint, dateTimeSelected,
          dateTimeSwitch, dateTimeType, binding_demoLayout, editText, latLongSelected, latLongSwitch,
          latLongType, mapType, mapTypeSelected, mapTypeSwitch, noteCodeSelected, noteType,
          notetext, parentFrame, parentLayout, persentageBackground, persentageText,
          plusCodeSelected, plusCodeSwitch, plusCodeType, settingText, stampPosition,
          stampPositionParent, stampPositionSelected, stampPositionSwitch, stampSize,
          stampSizeParent, stampSizeSelected, stampSizeSwitch, textColorRecyclerView,
          textColorSeekBar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull return promise. For example, if
    // stamp_size were absent and every earlier view present, the message would end with that id's
    // full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
