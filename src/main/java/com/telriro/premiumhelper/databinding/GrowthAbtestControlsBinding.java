/*
 * Wraps the growth_abtest_controls layout in a typed holder. inflate builds the view tree and
 * hands its root to bind. bind looks up seventeen child views by id and passes them, with the
 * root, to the private constructor. The children form four rows (animation, background image, cta,
 * design), each made of a minus ImageView, a plus ImageView, a title TextView and a value
 * TextView, plus one draggable View. Lookup stops at the first absent id and throws
 * NullPointerException naming it, so a holder exists only when every view was found; the root
 * itself serves both as getRoot() and as mainTestContainer.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.premiumhelper.R;

/**
 * All fields are final and are set only by the private constructor, so callers get instances only
 * through inflate or bind and cannot replace a view afterwards.
 */
public final class GrowthAbtestControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animationMinusBtn;

  @NonNull
  public final ImageView animationPlusBtn;

  @NonNull
  public final TextView animationTitle;

  @NonNull
  public final TextView animationValue;

  @NonNull
  public final ImageView backgroundImageMinusBtn;

  @NonNull
  public final ImageView backgroundImagePlusBtn;

  @NonNull
  public final TextView backgroundImageTitle;

  @NonNull
  public final TextView backgroundImageValue;

  @NonNull
  public final ImageView ctaMinusBtn;

  @NonNull
  public final ImageView ctaPlusBtn;

  @NonNull
  public final TextView ctaTitle;

  @NonNull
  public final TextView ctaValue;

  @NonNull
  public final ImageView designMinusBtn;

  @NonNull
  public final ImageView designPlusBtn;

  @NonNull
  public final TextView designTitle;

  @NonNull
  public final TextView designValue;

  @NonNull
  public final View draggableView;

  @NonNull
  public final ConstraintLayout mainTestContainer;

  private GrowthAbtestControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animationMinusBtn, @NonNull ImageView animationPlusBtn,
      @NonNull TextView animationTitle, @NonNull TextView animationValue,
      @NonNull ImageView backgroundImageMinusBtn, @NonNull ImageView backgroundImagePlusBtn,
      @NonNull TextView backgroundImageTitle, @NonNull TextView backgroundImageValue,
      @NonNull ImageView ctaMinusBtn, @NonNull ImageView ctaPlusBtn, @NonNull TextView ctaTitle,
      @NonNull TextView ctaValue, @NonNull ImageView designMinusBtn,
      @NonNull ImageView designPlusBtn, @NonNull TextView designTitle,
      @NonNull TextView designValue, @NonNull View draggableView,
      @NonNull ConstraintLayout mainTestContainer) {
    this.rootView = rootView;
    this.animationMinusBtn = animationMinusBtn;
    this.animationPlusBtn = animationPlusBtn;
    this.animationTitle = animationTitle;
    this.animationValue = animationValue;
    this.backgroundImageMinusBtn = backgroundImageMinusBtn;
    this.backgroundImagePlusBtn = backgroundImagePlusBtn;
    this.backgroundImageTitle = backgroundImageTitle;
    this.backgroundImageValue = backgroundImageValue;
    this.ctaMinusBtn = ctaMinusBtn;
    this.ctaPlusBtn = ctaPlusBtn;
    this.ctaTitle = ctaTitle;
    this.ctaValue = ctaValue;
    this.designMinusBtn = designMinusBtn;
    this.designPlusBtn = designPlusBtn;
    this.designTitle = designTitle;
    this.designValue = designValue;
    this.draggableView = draggableView;
    this.mainTestContainer = mainTestContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrowthAbtestControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowthAbtestControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root's layout attributes are resolved
    // against it, while attaching is done separately below; attachToParent true therefore needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.growth_abtest_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so both paths wrap the same root.
    return bind(root);
  }

  @NonNull
  public static GrowthAbtestControlsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order and each stores its id before searching. If both animationTitle
    // and ctaValue are absent, animationTitle is tried third and ends the block, so only it is
    // reported.
    missingId: {
      id = R.id.animationMinusBtn;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // The result is cast to ImageView on assignment, so a view of another class under this id
      // throws ClassCastException instead of being reported as missing.
      ImageView animationMinusBtn = ViewBindings.findChildViewById(rootView, id);
      if (animationMinusBtn == null) {
        break missingId;
      }

      id = R.id.animationPlusBtn;
      ImageView animationPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (animationPlusBtn == null) {
        break missingId;
      }

      id = R.id.animationTitle;
      TextView animationTitle = ViewBindings.findChildViewById(rootView, id);
      if (animationTitle == null) {
        break missingId;
      }

      id = R.id.animationValue;
      TextView animationValue = ViewBindings.findChildViewById(rootView, id);
      if (animationValue == null) {
        break missingId;
      }

      id = R.id.backgroundImageMinusBtn;
      ImageView backgroundImageMinusBtn = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageMinusBtn == null) {
        break missingId;
      }

      id = R.id.backgroundImagePlusBtn;
      ImageView backgroundImagePlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImagePlusBtn == null) {
        break missingId;
      }

      id = R.id.backgroundImageTitle;
      TextView backgroundImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageTitle == null) {
        break missingId;
      }

      id = R.id.backgroundImageValue;
      TextView backgroundImageValue = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageValue == null) {
        break missingId;
      }

      id = R.id.ctaMinusBtn;
      ImageView ctaMinusBtn = ViewBindings.findChildViewById(rootView, id);
      if (ctaMinusBtn == null) {
        break missingId;
      }

      id = R.id.ctaPlusBtn;
      ImageView ctaPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (ctaPlusBtn == null) {
        break missingId;
      }

      id = R.id.ctaTitle;
      TextView ctaTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctaTitle == null) {
        break missingId;
      }

      id = R.id.ctaValue;
      TextView ctaValue = ViewBindings.findChildViewById(rootView, id);
      if (ctaValue == null) {
        break missingId;
      }

      id = R.id.designMinusBtn;
      ImageView designMinusBtn = ViewBindings.findChildViewById(rootView, id);
      if (designMinusBtn == null) {
        break missingId;
      }

      id = R.id.designPlusBtn;
      ImageView designPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (designPlusBtn == null) {
        break missingId;
      }

      id = R.id.designTitle;
      TextView designTitle = ViewBindings.findChildViewById(rootView, id);
      if (designTitle == null) {
        break missingId;
      }

      id = R.id.designValue;
      TextView designValue = ViewBindings.findChildViewById(rootView, id);
      if (designValue == null) {
        break missingId;
      }

      id = R.id.draggableView;
      View draggableView = ViewBindings.findChildViewById(rootView, id);
      if (draggableView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, and it
      // runs only after all seventeen lookups have succeeded.
      ConstraintLayout mainTestContainer = (ConstraintLayout) rootView;

      // Root and container are passed as the same object.
      return new GrowthAbtestControlsBinding((ConstraintLayout) rootView, animationMinusBtn,
          animationPlusBtn, animationTitle, animationValue, backgroundImageMinusBtn,
          backgroundImagePlusBtn, backgroundImageTitle, backgroundImageValue, ctaMinusBtn,
          ctaPlusBtn, ctaTitle, ctaValue, designMinusBtn, designPlusBtn, designTitle, designValue,
          draggableView, mainTestContainer);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message ends with
    // the id's full resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
