/*
 * Gives typed access to the views of the animated square item layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind casts the root to CardView, looks up three required
 * descendants by id in a fixed order, and throws on the first one that is absent. A binding object
 * exists only after every lookup has succeeded, so each public field is non-null for its whole
 * life.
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

public final class WidgetHomePageTemplateHorizontalSquareItemAnimatedBinding implements ViewBinding {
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

  private WidgetHomePageTemplateHorizontalSquareItemAnimatedBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView imageViewAnimatedItem,
      @NonNull HeightBasedSquareLayout layoutAnimatedItem,
      @NonNull ConstraintLayout layoutContent) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewAnimatedItem = imageViewAnimatedItem;
    this.layoutAnimatedItem = layoutAnimatedItem;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomePageTemplateHorizontalSquareItemAnimatedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomePageTemplateHorizontalSquareItemAnimatedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build the root's layout params from
    // parent, and attaching is left to the step below. If attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.widget_home_page_template_horizontal_square_item_animated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomePageTemplateHorizontalSquareItemAnimatedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // A root that is not a CardView fails here with ClassCastException, before any child lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.imageViewAnimatedItem;
      // The lookup searches below the root; a null result leaves the block with id still set to
      // this view's id.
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

      return new WidgetHomePageTemplateHorizontalSquareItemAnimatedBinding((CardView) rootView,
          cardView, imageViewAnimatedItem, layoutAnimatedItem, layoutContent);
    }
    // getResourceName returns the full package:type/entry form, so a missing layoutContent is
    // reported by a name ending in id/layoutContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
