/*
 * Gives typed access to the views of the animated horizontals item layout, which adds a badge, an
 * item name and a bottom label to the square animated item. The inflate overloads inflate the
 * layout resource and pass its root to bind. bind casts the root to CardView, then resolves six
 * required descendants in a fixed order. The first null result ends the block and raises an
 * exception naming that view's id. Because construction comes only after all six succeed, every
 * public field is non-null.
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

public final class WidgetHomePageTemplateHorizontalsItemAnimatedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageViewAnimatedItem;

  @NonNull
  public final HeightBasedSquareLayout layoutAnimatedItem;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final AppCompatTextView textViewBadge;

  @NonNull
  public final AppCompatTextView textViewItemName;

  @NonNull
  public final View viewBottomLabel;

  private WidgetHomePageTemplateHorizontalsItemAnimatedBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView imageViewAnimatedItem,
      @NonNull HeightBasedSquareLayout layoutAnimatedItem,
      @NonNull ConstraintLayout layoutContent, @NonNull AppCompatTextView textViewBadge,
      @NonNull AppCompatTextView textViewItemName, @NonNull View viewBottomLabel) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewAnimatedItem = imageViewAnimatedItem;
    this.layoutAnimatedItem = layoutAnimatedItem;
    this.layoutContent = layoutContent;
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
  public static WidgetHomePageTemplateHorizontalsItemAnimatedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomePageTemplateHorizontalsItemAnimatedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given so the inflater can derive layout params, and attaching waits for addView
    // below. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_home_page_template_horizontals_item_animated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomePageTemplateHorizontalsItemAnimatedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // A root of any other type fails here with ClassCastException before the six lookups begin.
      CardView cardView = (CardView) rootView;

      id = R.id.imageViewAnimatedItem;
      // Each lookup searches the root's descendants; the id is assigned before the search so a
      // break always carries the id that failed.
      AppCompatImageView imageViewAnimatedItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAnimatedItem == null) {
        break missingId;
      }

      id = R.id.layoutAnimatedItem;
      HeightBasedSquareLayout layoutAnimatedItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnimatedItem == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.textViewBadge;
      AppCompatTextView textViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewBadge == null) {
        break missingId;
      }

      // If textViewItemName and viewBottomLabel are both missing, this check exits first and the
      // message names textViewItemName.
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

      return new WidgetHomePageTemplateHorizontalsItemAnimatedBinding((CardView) rootView, cardView,
          imageViewAnimatedItem, layoutAnimatedItem, layoutContent, textViewBadge, textViewItemName,
          viewBottomLabel);
    }
    // getResourceName gives the package:type/entry form of the last assigned id, for example a
    // name ending in id/textViewBadge when only the badge is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
