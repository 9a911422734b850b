/*
 * Gives typed access to the views of the before/after horizontals item layout: a card holding a
 * BeforeAfterImageView, its square layout, a content layout, a badge, an item name and a bottom
 * label. The inflate overloads inflate the layout resource and send the root to bind. bind casts
 * the root to CardView, then resolves the six descendants in order. It throws at the first missing
 * view with that view's resource name. A binding is built only when all lookups succeed, so its
 * fields are never null.
 */
package com.elvalia.homepagelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalia.homepagelib.R;
import com.elvalia.homepagelib.template.internal.utils.views.HeightBasedSquareLayout;
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterImageView;

public final class WidgetHomePageTemplateHorizontalsItemBeforeafterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final BeforeAfterImageView imageViewBeforeAfterItem;

  @NonNull
  public final HeightBasedSquareLayout layoutBeforeAfterItem;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final AppCompatTextView textViewBadge;

  @NonNull
  public final AppCompatTextView textViewItemName;

  @NonNull
  public final View viewBottomLabel;

  private WidgetHomePageTemplateHorizontalsItemBeforeafterBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull BeforeAfterImageView imageViewBeforeAfterItem,
      @NonNull HeightBasedSquareLayout layoutBeforeAfterItem,
      @NonNull ConstraintLayout layoutContent, @NonNull AppCompatTextView textViewBadge,
      @NonNull AppCompatTextView textViewItemName, @NonNull View viewBottomLabel) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewBeforeAfterItem = imageViewBeforeAfterItem;
    this.layoutBeforeAfterItem = layoutBeforeAfterItem;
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
  public static WidgetHomePageTemplateHorizontalsItemBeforeafterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Short form that leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomePageTemplateHorizontalsItemBeforeafterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_home_page_template_horizontals_item_beforeafter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomePageTemplateHorizontalsItemBeforeafterBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root must be a CardView, or the cast throws before any child is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.imageViewBeforeAfterItem;
      BeforeAfterImageView imageViewBeforeAfterItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBeforeAfterItem == null) {
        break missingId;
      }

      id = R.id.layoutBeforeAfterItem;
      HeightBasedSquareLayout layoutBeforeAfterItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutBeforeAfterItem == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Lookups run image, square layout, content, badge, name, label, so a missing badge is
      // reported only if the first three were found.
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

      return new WidgetHomePageTemplateHorizontalsItemBeforeafterBinding((CardView) rootView,
          cardView, imageViewBeforeAfterItem, layoutBeforeAfterItem, layoutContent, textViewBadge,
          textViewItemName, viewBottomLabel);
    }
    // The id still holds the value of the failed lookup, and getResourceName converts it into the
    // full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
