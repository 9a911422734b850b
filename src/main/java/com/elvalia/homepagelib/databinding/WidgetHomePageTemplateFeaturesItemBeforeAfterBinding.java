/*
 * Binds the before/after feature item layout, whose root is a CardView containing a
 * BeforeAfterImageView, a square-sizing container and two text views. inflate creates the tree and
 * passes it to bind. bind casts the root, then finds the four children by ID in a fixed order,
 * building the immutable holder only when all are present. On the first missing child it stops and
 * throws with that ID's resource name, so no binding with null fields is ever returned.
 */
package com.elvalia.homepagelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalia.homepagelib.R;
import com.elvalia.homepagelib.template.internal.utils.views.WidthBasedSquareLayout;
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterImageView;

public final class WidgetHomePageTemplateFeaturesItemBeforeAfterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final BeforeAfterImageView imageViewBeforeAfter;

  @NonNull
  public final WidthBasedSquareLayout layoutBeforeAfterFeature;

  @NonNull
  public final AppCompatTextView textViewBadge;

  @NonNull
  public final AppCompatTextView textViewFeatureName;

  private WidgetHomePageTemplateFeaturesItemBeforeAfterBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull BeforeAfterImageView imageViewBeforeAfter,
      @NonNull WidthBasedSquareLayout layoutBeforeAfterFeature,
      @NonNull AppCompatTextView textViewBadge, @NonNull AppCompatTextView textViewFeatureName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewBeforeAfter = imageViewBeforeAfter;
    this.layoutBeforeAfterFeature = layoutBeforeAfterFeature;
    this.textViewBadge = textViewBadge;
    this.textViewFeatureName = textViewFeatureName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomePageTemplateFeaturesItemBeforeAfterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: the root has no parent-derived layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomePageTemplateFeaturesItemBeforeAfterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens in the next step,
    // and only when asked, so a null parent combined with attachToParent true cannot be attached.
    View root = inflater.inflate(R.layout.widget_home_page_template_features_item_before_after, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomePageTemplateFeaturesItemBeforeAfterBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // The root is the card itself, so cardView and rootView end up the same instance; a root of
      // another type throws ClassCastException here before any child is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.imageViewBeforeAfter;
      BeforeAfterImageView imageViewBeforeAfter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBeforeAfter == null) {
        break missingId;
      }

      id = R.id.layoutBeforeAfterFeature;
      WidthBasedSquareLayout layoutBeforeAfterFeature = ViewBindings.findChildViewById(rootView, id);
      if (layoutBeforeAfterFeature == null) {
        break missingId;
      }

      // The same ID name appears in the other feature item layouts, but the lookup is confined to
      // this root's subtree, so views in sibling items are never picked up.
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

      // All four lookups have succeeded at this point, so every @NonNull field is filled.
      return new WidgetHomePageTemplateFeaturesItemBeforeAfterBinding((CardView) rootView,
          cardView, imageViewBeforeAfter, layoutBeforeAfterFeature, textViewBadge,
          textViewFeatureName);
    }
    // Runs only after a break, with id left at the failed lookup; e.g. if the badge is missing,
    // the name lookup for textViewFeatureName is never tried and the message names textViewBadge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
