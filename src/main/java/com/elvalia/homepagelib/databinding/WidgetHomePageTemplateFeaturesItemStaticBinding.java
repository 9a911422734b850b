/*
 * Binds the static feature item layout, whose root is a CardView holding a plain image, a
 * square-sizing container and two text views. inflate turns the layout resource into views and
 * hands the root to bind. bind casts the root, looks up the four children in a fixed order and
 * either returns them in an immutable holder or throws naming the first absent ID. rootView and
 * cardView are one object, so changes through either field affect the same card.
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

public final class WidgetHomePageTemplateFeaturesItemStaticBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageViewStatic;

  @NonNull
  public final WidthBasedSquareLayout layoutStaticFeature;

  @NonNull
  public final AppCompatTextView textViewBadge;

  @NonNull
  public final AppCompatTextView textViewFeatureName;

  private WidgetHomePageTemplateFeaturesItemStaticBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView imageViewStatic,
      @NonNull WidthBasedSquareLayout layoutStaticFeature, @NonNull AppCompatTextView textViewBadge,
      @NonNull AppCompatTextView textViewFeatureName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewStatic = imageViewStatic;
    this.layoutStaticFeature = layoutStaticFeature;
    this.textViewBadge = textViewBadge;
    this.textViewFeatureName = textViewFeatureName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomePageTemplateFeaturesItemStaticBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives a root that is neither attached nor sized by a parent's layout params; adding it to a
    // container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomePageTemplateFeaturesItemStaticBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attaching is a separate step, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.widget_home_page_template_features_item_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomePageTemplateFeaturesItemStaticBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // No ID lookup for the card: it is the root, and a root of any other type throws
      // ClassCastException before the child checks run.
      CardView cardView = (CardView) rootView;

      id = R.id.imageViewStatic;
      AppCompatImageView imageViewStatic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStatic == null) {
        break missingId;
      }

      id = R.id.layoutStaticFeature;
      WidthBasedSquareLayout layoutStaticFeature = ViewBindings.findChildViewById(rootView, id);
      if (layoutStaticFeature == null) {
        break missingId;
      }

      id = R.id.textViewBadge;
      AppCompatTextView textViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewBadge == null) {
        break missingId;
      }

      // Last lookup in the order; reaching the constructor means image, container, badge and name
      // were all found.
      id = R.id.textViewFeatureName;
      AppCompatTextView textViewFeatureName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeatureName == null) {
        break missingId;
      }

      return new WidgetHomePageTemplateFeaturesItemStaticBinding((CardView) rootView, cardView,
          imageViewStatic, layoutStaticFeature, textViewBadge, textViewFeatureName);
    }
    // The label's block ends only by return or break, so this is reached solely on a missing child
    // and id names the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
