/*
 * Wraps the horizontals static item layout, a CardView root holding an image, a square container,
 * a content layout, badge and name text views and a bottom label view, in an object whose public
 * fields reach each child directly. Both inflate overloads end in bind, which can also take a root
 * that was inflated elsewhere. bind looks up every required child once, so a constructed binding
 * has no null field.
 */
package com.elvalia.homepagelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalia.homepagelib.R;
import com.elvalia.homepagelib.template.internal.utils.views.HeightBasedSquareLayout;

public final class WidgetHomePageTemplateHorizontalsItemStaticBinding implements ViewBinding {
  /**
   * Same object as cardView; getRoot returns it for the ViewBinding contract.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageViewStaticItem;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final HeightBasedSquareLayout layoutStaticItem;

  @NonNull
  public final AppCompatTextView textViewBadge;

  @NonNull
  public final AppCompatTextView textViewItemName;

  @NonNull
  public final View viewBottomLabel;

  private WidgetHomePageTemplateHorizontalsItemStaticBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView imageViewStaticItem,
      @NonNull ConstraintLayout layoutContent, @NonNull HeightBasedSquareLayout layoutStaticItem,
      @NonNull AppCompatTextView textViewBadge, @NonNull AppCompatTextView textViewItemName,
      @NonNull View viewBottomLabel) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewStaticItem = imageViewStaticItem;
    this.layoutContent = layoutContent;
    this.layoutStaticItem = layoutStaticItem;
    this.textViewBadge = textViewBadge;
    this.textViewItemName = textViewItemName;
    this.viewBottomLabel = viewBottomLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomePageTemplateHorizontalsItemStaticBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomePageTemplateHorizontalsItemStaticBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach off, so parent only supplies layout params and the
    // call returns the layout root, not the parent, for bind. The addView below then does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_home_page_template_horizontals_item_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomePageTemplateHorizontalsItemStaticBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // The card is the root itself, so it is cast rather than looked up; a root of another type
      // throws ClassCastException before any child is checked.
      CardView cardView2 = (CardView) rootView;

      // Lookups run in this fixed order and stop at the first absent child: if the image is found
      // but layoutContent is not, id still holds R.id.layoutContent when the break reaches the
      // throw.
      id = R.id.imageViewStaticItem;
      AppCompatImageView imageViewStaticItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStaticItem == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutStaticItem;
      HeightBasedSquareLayout layoutStaticItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutStaticItem == null) {
        break missingId;
      }

      id = R.id.textViewBadge;
      AppCompatTextView textViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewBadge == null) {
        break missingId;
      }

      id = R.id.textViewItemName;
      AppCompatTextView textViewItemName = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemName == null) {
        break missingId;
      }

      id = R.id.viewBottomLabel;
      View viewBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLabel == null) {
        break missingId;
      }

      return new WidgetHomePageTemplateHorizontalsItemStaticBinding((CardView) rootView, cardView2,
          imageViewStaticItem, layoutContent, layoutStaticItem, textViewBadge, textViewItemName,
          viewBottomLabel);
    }
    // The full resource name, of the form package:id/entry, makes the message name the absent view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
