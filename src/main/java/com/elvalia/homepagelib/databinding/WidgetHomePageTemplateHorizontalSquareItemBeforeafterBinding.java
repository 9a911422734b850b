/*
 * Gives typed access to the views of the before/after square item layout, whose image slot is a
 * BeforeAfterImageView. The inflate overloads create the view tree from the layout resource and
 * route its root through bind. bind treats the root as the card, checks three required descendants
 * in a fixed order and stops at the first gap with an exception naming that id. Callers therefore
 * never receive a binding with a null field.
 */
package com.elvalia.homepagelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalia.homepagelib.R;
import com.elvalia.homepagelib.template.internal.utils.views.HeightBasedSquareLayout;
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterImageView;

public final class WidgetHomePageTemplateHorizontalSquareItemBeforeafterBinding implements ViewBinding {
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

  private WidgetHomePageTemplateHorizontalSquareItemBeforeafterBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull BeforeAfterImageView imageViewBeforeAfterItem,
      @NonNull HeightBasedSquareLayout layoutBeforeAfterItem,
      @NonNull ConstraintLayout layoutContent) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewBeforeAfterItem = imageViewBeforeAfterItem;
    this.layoutBeforeAfterItem = layoutBeforeAfterItem;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomePageTemplateHorizontalSquareItemBeforeafterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Short form for callers that add the root themselves; the root is inflated without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomePageTemplateHorizontalSquareItemBeforeafterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; addView below performs the attach.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_home_page_template_horizontal_square_item_beforeafter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomePageTemplateHorizontalSquareItemBeforeafterBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes first, so a layout whose root is not a CardView fails before any id is
      // checked.
      CardView cardView = (CardView) rootView;

      id = R.id.imageViewBeforeAfterItem;
      BeforeAfterImageView imageViewBeforeAfterItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBeforeAfterItem == null) {
        break missingId;
      }

      id = R.id.layoutBeforeAfterItem;
      // Lookup order decides the reported id: if both this view and layoutContent are absent, the
      // exception names layoutBeforeAfterItem.
      HeightBasedSquareLayout layoutBeforeAfterItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutBeforeAfterItem == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      return new WidgetHomePageTemplateHorizontalSquareItemBeforeafterBinding((CardView) rootView,
          cardView, imageViewBeforeAfterItem, layoutBeforeAfterItem, layoutContent);
    }
    // The id variable still holds the id of the lookup that returned null, and getResourceName
    // turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
