/*
 * Binds the animated feature item layout, whose root is a CardView holding an image, a
 * square-sizing container and two text views. inflate builds the tree from the layout resource and
 * delegates to bind. bind casts the root, resolves the four children by ID in a fixed order and
 * returns them in an immutable holder, or throws naming the first ID it could not find. rootView
 * and cardView hold the same object, so either field reaches the card.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalia.homepagelib.R;
import com.elvalia.homepagelib.template.internal.utils.views.WidthBasedSquareLayout;

public final class WidgetHomePageTemplateFeaturesItemAnimatedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageViewAnimated;

  @NonNull
  public final WidthBasedSquareLayout layoutAnimatedFeature;

  @NonNull
  public final AppCompatTextView textViewBadge;

  @NonNull
  public final AppCompatTextView textViewFeatureName;

  private WidgetHomePageTemplateFeaturesItemAnimatedBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView imageViewAnimated,
      @NonNull WidthBasedSquareLayout layoutAnimatedFeature,
      @NonNull AppCompatTextView textViewBadge, @NonNull AppCompatTextView textViewFeatureName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewAnimated = imageViewAnimated;
    this.layoutAnimatedFeature = layoutAnimatedFeature;
    this.textViewBadge = textViewBadge;
    this.textViewFeatureName = textViewFeatureName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomePageTemplateFeaturesItemAnimatedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params; the caller attaches getRoot()
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomePageTemplateFeaturesItemAnimatedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false but a parent given lets the root get layout params that
    // match the parent; addView below then attaches it only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_home_page_template_features_item_animated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomePageTemplateFeaturesItemAnimatedBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any missing-child check is made.
      CardView cardView = (CardView) rootView;

      id = R.id.imageViewAnimated;
      // findChildViewById searches only below the root, so it cannot return the CardView itself;
      // null means this ID is not among the root's descendants.
      AppCompatImageView imageViewAnimated = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAnimated == null) {
        break missingId;
      }

      id = R.id.layoutAnimatedFeature;
      WidthBasedSquareLayout layoutAnimatedFeature = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnimatedFeature == null) {
        break missingId;
      }

      id = R.id.textViewBadge;
      AppCompatTextView textViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewBadge == null) {
        break missingId;
      }

      id = R.id.textViewFeatureName;
      AppCompatTextView textViewFeatureName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeatureName == null) {
        break missingId;
      }

      return new WidgetHomePageTemplateFeaturesItemAnimatedBinding((CardView) rootView, cardView,
          imageViewAnimated, layoutAnimatedFeature, textViewBadge, textViewFeatureName);
    }
    // getResourceName turns the int ID into its package:type/name form, so a missing badge gives a
    // message ending in id/textViewBadge instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
