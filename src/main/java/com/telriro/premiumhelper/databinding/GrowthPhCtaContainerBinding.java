/*
 * Holds typed references to the seven views of the growth_ph_cta_container layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind. The one-argument form inflates with no
 * parent, and the three-argument form inflates against a parent and attaches only on request. bind
 * looks up each child by id in a fixed order and either returns a fully populated instance or
 * throws, so every public field is non-null once construction succeeds.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.offerabtest.OfferCtaButton;
import com.telriro.premiumhelper.R;

public final class GrowthPhCtaContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as OfferCtaButton rather than a plain view, so a view of another class under this id
   * fails the cast in bind.
   */
  @NonNull
  public final OfferCtaButton ctaContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView startLikeProTryLimitedButton;

  @NonNull
  public final TextView tvOfferInfo;

  @NonNull
  public final TextView tvPriceCurrent;

  @NonNull
  public final TextView tvPriceOld;

  @NonNull
  public final TextView tvTerms;

  private GrowthPhCtaContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull OfferCtaButton ctaContainer, @NonNull ProgressBar progress,
      @NonNull TextView startLikeProTryLimitedButton, @NonNull TextView tvOfferInfo,
      @NonNull TextView tvPriceCurrent, @NonNull TextView tvPriceOld, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.ctaContainer = ctaContainer;
    this.progress = progress;
    this.startLikeProTryLimitedButton = startLikeProTryLimitedButton;
    this.tvOfferInfo = tvOfferInfo;
    this.tvPriceCurrent = tvPriceCurrent;
    this.tvPriceOld = tvPriceOld;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrowthPhCtaContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowthPhCtaContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout parameters be built for it. attachToRoot is false,
    // so the view is added only below and only when asked; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.growth_ph_cta_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthPhCtaContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and on a miss the block is left with id naming the first missing
    // view. For example, a layout that lacks tvPriceOld but has the four earlier ids reports
    // tvPriceOld in the exception message.
    missingId: {
      id = R.id.ctaContainer;
      OfferCtaButton ctaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start_like_pro_try_limited_button;
      TextView startLikeProTryLimitedButton = ViewBindings.findChildViewById(rootView, id);
      if (startLikeProTryLimitedButton == null) {
        break missingId;
      }

      id = R.id.tvOfferInfo;
      TextView tvOfferInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferInfo == null) {
        break missingId;
      }

      id = R.id.tvPriceCurrent;
      TextView tvPriceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCurrent == null) {
        break missingId;
      }

      id = R.id.tvPriceOld;
      TextView tvPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOld == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind needs a ConstraintLayout root and throws
      // ClassCastException for any other view.
      return new GrowthPhCtaContainerBinding((ConstraintLayout) rootView, ctaContainer, progress,
          startLikeProTryLimitedButton, tvOfferInfo, tvPriceCurrent, tvPriceOld, tvTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
