/*
 * View binding for the cross-promo carousel page: an AppCompatImageView and three
 * AppCompatTextViews for title, subtitle and call-to-action, all inside the card that is the
 * layout root. inflate always delegates to bind. bind checks the children in a fixed order and
 * throws on the first one that is missing, so a returned binding has every field set.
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

/**
 * Binds R.layout.widget_home_page_template_carousel_item_cross_promo, one page of the carousel.
 */
public final class WidgetHomePageTemplateCarouselItemCrossPromoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textViewCta;

  @NonNull
  public final AppCompatTextView textViewSubtitle;

  @NonNull
  public final AppCompatTextView textViewTitle;

  private WidgetHomePageTemplateCarouselItemCrossPromoBinding(@NonNull CardView rootView, @NonNull CardView cardView, @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textViewCta, @NonNull AppCompatTextView textViewSubtitle, @NonNull AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.textViewCta = textViewCta;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomePageTemplateCarouselItemCrossPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomePageTemplateCarouselItemCrossPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView by hand gives bind the same
    // detached-or-attached root in both cases. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.widget_home_page_template_carousel_item_cross_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomePageTemplateCarouselItemCrossPromoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first. A break from this labelled block thus reports exactly the
    // id that was not found.
    missingId: {
      // The cast is unchecked: if the layout's root is any other view class, a ClassCastException
      // is thrown before the child lookups.
      CardView cardView = (CardView) rootView;

      id = R.id.imageView;
      // The result is cast to AppCompatImageView at this assignment. A different view class under
      // this id throws ClassCastException rather than the missing-view error below.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewCta;
      AppCompatTextView textViewCta = ViewBindings.findChildViewById(rootView, id);
      if (textViewCta == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      AppCompatTextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new WidgetHomePageTemplateCarouselItemCrossPromoBinding((CardView) rootView, cardView, imageView, textViewCta, textViewSubtitle, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only textViewTitle is absent, the first three lookups pass. The message then
    // ends with its resource name as returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
