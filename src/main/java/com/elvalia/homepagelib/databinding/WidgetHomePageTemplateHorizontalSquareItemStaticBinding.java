/*
 * Gives typed access to the views of the static square item layout. The inflate overloads inflate
 * the layout resource and send its root through bind. bind casts the root to CardView and then
 * resolves the image, the content layout and the square layout. It throws at the first missing
 * one, so a returned binding always has all five non-null fields. Here layoutContent is looked up
 * before layoutStaticItem, and the constructor takes its arguments in that same order.
 */
package com.elvalia.homepagelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalia.homepagelib.R;
import com.elvalia.homepagelib.template.internal.utils.views.HeightBasedSquareLayout;

public final class WidgetHomePageTemplateHorizontalSquareItemStaticBinding implements ViewBinding {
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

  private WidgetHomePageTemplateHorizontalSquareItemStaticBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView imageViewStaticItem,
      @NonNull ConstraintLayout layoutContent,
      @NonNull HeightBasedSquareLayout layoutStaticItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewStaticItem = imageViewStaticItem;
    this.layoutContent = layoutContent;
    this.layoutStaticItem = layoutStaticItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomePageTemplateHorizontalSquareItemStaticBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params; the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomePageTemplateHorizontalSquareItemStaticBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can produce matching layout params, while attaching is done
    // by hand below. When attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.widget_home_page_template_horizontal_square_item_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomePageTemplateHorizontalSquareItemStaticBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root layout must be a CardView, or this cast throws before the child checks run.
      CardView cardView = (CardView) rootView;

      id = R.id.imageViewStaticItem;
      AppCompatImageView imageViewStaticItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStaticItem == null) {
        break missingId;
      }

      // If both layoutContent and layoutStaticItem are missing, this check exits first and the
      // message names layoutContent.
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

      return new WidgetHomePageTemplateHorizontalSquareItemStaticBinding((CardView) rootView,
          cardView, imageViewStaticItem, layoutContent, layoutStaticItem);
    }
    // Converts the id left by the failed lookup into its full package:type/entry resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
