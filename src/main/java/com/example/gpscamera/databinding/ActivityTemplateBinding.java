/*
 * Gives typed access to the views of the activity_template layout, so callers never look them up
 * by hand. A caller either inflates the layout through one of the inflate methods, which pass the
 * new root on to bind, or gives an already inflated root straight to bind. bind finds every
 * required child by id and wraps the adview child and the three includelayout children in their
 * own binding objects. It throws a NullPointerException naming the first id it cannot find. Every
 * field is final and set once by the private constructor, so a binding never changes after it is
 * created.
 */
package com.example.gpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.gpscamera.R;

public final class ActivityTemplateBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; bind passes the same object
   * in as mainParentContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, not a view: bind builds it from the child whose id is adview, and that
   * binding's own fields reach the views inside that child.
   */
  @NonNull
  public final CommonBannerAdBinding adview;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final ImageView editButton2;

  @NonNull
  public final ImageView editButton3;

  /**
   * The three includelayout fields are separate ItemFirstBinding objects, each built from its own
   * included child, so the same nested layout is bound three times independently.
   */
  @NonNull
  public final ItemFirstBinding includelayout;

  @NonNull
  public final ItemFirstBinding includelayout2;

  @NonNull
  public final ItemFirstBinding includelayout3;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mainParentContainer;

  /**
   * From here on the fields come in sets of three, numbered first to third or 1 to 3, and bind
   * finds each member by its own id.
   */
  @NonNull
  public final ConstraintLayout selectFirst;

  @NonNull
  public final ConstraintLayout selectSecond;

  @NonNull
  public final ConstraintLayout selectThird;

  @NonNull
  public final RelativeLayout selected1;

  @NonNull
  public final RelativeLayout selected2;

  @NonNull
  public final RelativeLayout selected3;

  @NonNull
  public final ImageView tempImageSelected1;

  @NonNull
  public final ImageView tempImageSelected2;

  @NonNull
  public final ImageView tempImageSelected3;

  @NonNull
  public final RelativeLayout templateRelative1;

  @NonNull
  public final RelativeLayout templateRelative2;

  @NonNull
  public final RelativeLayout templateRelative3;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor only stores them.
   */
  private ActivityTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonBannerAdBinding adview, @NonNull ImageView backImageview,
      @NonNull ImageView editButton, @NonNull ImageView editButton2, @NonNull ImageView editButton3,
      @NonNull ItemFirstBinding includelayout, @NonNull ItemFirstBinding includelayout2,
      @NonNull ItemFirstBinding includelayout3, @NonNull RelativeLayout mainParentContainer,
      @NonNull ConstraintLayout selectFirst, @NonNull ConstraintLayout selectSecond,
      @NonNull ConstraintLayout selectThird, @NonNull RelativeLayout selected1,
      @NonNull RelativeLayout selected2, @NonNull RelativeLayout selected3,
      @NonNull ImageView tempImageSelected1, @NonNull ImageView tempImageSelected2,
      @NonNull ImageView tempImageSelected3, @NonNull RelativeLayout templateRelative1,
      @NonNull RelativeLayout templateRelative2, @NonNull RelativeLayout templateRelative3,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3) {
    this.rootView = rootView;
    this.adview = adview;
    this.backImageview = backImageview;
    this.editButton = editButton;
    this.editButton2 = editButton2;
    this.editButton3 = editButton3;
    this.includelayout = includelayout;
    this.includelayout2 = includelayout2;
    this.includelayout3 = includelayout3;
    this.mainParentContainer = mainParentContainer;
    this.selectFirst = selectFirst;
    this.selectSecond = selectSecond;
    this.selectThird = selectThird;
    this.selected1 = selected1;
    this.selected2 = selected2;
    this.selected3 = selected3;
    this.tempImageSelected1 = tempImageSelected1;
    this.tempImageSelected2 = tempImageSelected2;
    this.tempImageSelected3 = tempImageSelected3;
    this.templateRelative1 = templateRelative1;
    this.templateRelative2 = templateRelative2;
    this.templateRelative3 = templateRelative3;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  /**
   * Meets the ViewBinding contract by returning the root that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params for the root; it must be non-null whenever
   * attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater would otherwise return the parent
    // instead of the layout root, and bind needs the layout root; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateBinding bind(@NonNull View rootView) {
    // id is written before each lookup so that when a lookup fails and the block is left by break,
    // it still holds the id that was not found.
    int id;
    // Each break jumps past the successful return to the throw at the end. Example: if text2 is
    // absent, id equals R.id.text2 at the break, text3 is never searched, and the message names
    // text2's resource.
    missingId: {
      id = R.id.adview;
      // findChildViewById searches beneath rootView and returns null when nothing has the id; the
      // result takes the type of the variable it is assigned to.
      View adview = ViewBindings.findChildViewById(rootView, id);
      // adview uses a positive test, unlike the later checks; when it is absent, control falls out
      // of this if and out of the block to the throw, with id still set to adview.
      if (adview != null) {
        // The nested binding is built as soon as its view is found, so any exception from this
        // call propagates before later ids are searched.
        CommonBannerAdBinding binding_adview = CommonBannerAdBinding.bind(adview);
        id = R.id.back_imageview;
        ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
        if (backImageview == null) {
          break missingId;
        }

        id = R.id.editButton;
        ImageView editButton = ViewBindings.findChildViewById(rootView, id);
        if (editButton == null) {
          break missingId;
        }

        id = R.id.editButton2;
        ImageView editButton2 = ViewBindings.findChildViewById(rootView, id);
        if (editButton2 == null) {
          break missingId;
        }

        id = R.id.editButton3;
        ImageView editButton3 = ViewBindings.findChildViewById(rootView, id);
        if (editButton3 == null) {
          break missingId;
        }

        id = R.id.includelayout;
        View includelayout = ViewBindings.findChildViewById(rootView, id);
        if (includelayout == null) {
          break missingId;
        }
        // Each include is bound only after its null check, so ItemFirstBinding.bind is never given
        // null.
        ItemFirstBinding binding_includelayout = ItemFirstBinding.bind(includelayout);

        id = R.id.includelayout2;
        View includelayout2 = ViewBindings.findChildViewById(rootView, id);
        if (includelayout2 == null) {
          break missingId;
        }
        ItemFirstBinding binding_includelayout2 = ItemFirstBinding.bind(includelayout2);

        id = R.id.includelayout3;
        View includelayout3 = ViewBindings.findChildViewById(rootView, id);
        if (includelayout3 == null) {
          break missingId;
        }
        ItemFirstBinding binding_includelayout3 = ItemFirstBinding.bind(includelayout3);

        // The root is cast here, not searched for, because it is the top of the layout; a root of
        // any other type throws ClassCastException.
        RelativeLayout mainParentContainer = (RelativeLayout) rootView;

        id = R.id.select_first;
        ConstraintLayout selectFirst = ViewBindings.findChildViewById(rootView, id);
        if (selectFirst == null) {
          break missingId;
        }

        id = R.id.select_second;
        ConstraintLayout selectSecond = ViewBindings.findChildViewById(rootView, id);
        if (selectSecond == null) {
          break missingId;
        }

        id = R.id.select_third;
        ConstraintLayout selectThird = ViewBindings.findChildViewById(rootView, id);
        if (selectThird == null) {
          break missingId;
        }

        id = R.id.selected1;
        RelativeLayout selected1 = ViewBindings.findChildViewById(rootView, id);
        if (selected1 == null) {
          break missingId;
        }

        id = R.id.selected2;
        RelativeLayout selected2 = ViewBindings.findChildViewById(rootView, id);
        if (selected2 == null) {
          break missingId;
        }

        id = R.id.selected3;
        RelativeLayout selected3 = ViewBindings.findChildViewById(rootView, id);
        if (selected3 == null) {
          break missingId;
        }

        id = R.id.tempImageSelected1;
        ImageView tempImageSelected1 = ViewBindings.findChildViewById(rootView, id);
        if (tempImageSelected1 == null) {
          break missingId;
        }

        id = R.id.tempImageSelected2;
        ImageView tempImageSelected2 = ViewBindings.findChildViewById(rootView, id);
        if (tempImageSelected2 == null) {
          break missingId;
        }

        id = R.id.tempImageSelected3;
        ImageView tempImageSelected3 = ViewBindings.findChildViewById(rootView, id);
        if (tempImageSelected3 == null) {
          break missingId;
        }

        id = R.id.template_relative1;
        RelativeLayout templateRelative1 = ViewBindings.findChildViewById(rootView, id);
        if (templateRelative1 == null) {
          break missingId;
        }

        id = R.id.template_relative2;
        RelativeLayout templateRelative2 = ViewBindings.findChildViewById(rootView, id);
        if (templateRelative2 == null) {
          break missingId;
        }

        id = R.id.template_relative3;
        RelativeLayout templateRelative3 = ViewBindings.findChildViewById(rootView, id);
        if (templateRelative3 == null) {
          break missingId;
        }

        id = R.id.text1;
        TextView text1 = ViewBindings.findChildViewById(rootView, id);
        if (text1 == null) {
          break missingId;
        }

        id = R.id.text2;
        TextView text2 = ViewBindings.findChildViewById(rootView, id);
        if (text2 == null) {
          break missingId;
        }

        id = R.id.text3;
        TextView text3 = ViewBindings.findChildViewById(rootView, id);
        if (text3 == null) {
          break missingId;
        }

        // Reached only when every lookup has succeeded, so every constructor argument is non-null.
        return new ActivityTemplateBinding((RelativeLayout) rootView, binding_adview, backImageview,
            editButton, editButton2, editButton3, binding_includelayout, binding_includelayout2,
            binding_includelayout3, mainParentContainer, selectFirst, selectSecond, selectThird,
            selected1, selected2, selected3, tempImageSelected1, tempImageSelected2,
            tempImageSelected3, templateRelative1, templateRelative2, templateRelative3, text1,
            text2, text3);
      }
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
