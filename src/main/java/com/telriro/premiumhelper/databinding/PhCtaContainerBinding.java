/*
 * Binds the ph_cta_container layout: a ConstraintLayout root with a CTA button, a progress bar and
 * five text views for offer, price and terms. It looks up the same ids in the same order as the
 * growth CTA container binding, except that btnCta replaces ctaContainer and is a plain TextView.
 * The inflate overloads build the tree, attach it only on request and call bind. bind yields a
 * fully populated instance or a NullPointerException naming the first missing id.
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

import com.telriro.premiumhelper.R;

public final class PhCtaContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Any view class extending TextView satisfies the cast in bind, Button included.
   */
  @NonNull
  public final TextView btnCta;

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

  private PhCtaContainerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCta,
      @NonNull ProgressBar progress, @NonNull TextView startLikeProTryLimitedButton,
      @NonNull TextView tvOfferInfo, @NonNull TextView tvPriceCurrent,
      @NonNull TextView tvPriceOld, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnCta = btnCta;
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
  public static PhCtaContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhCtaContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root, and since attachToRoot is false the
    // returned view is the layout root. addView attaches it only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.ph_cta_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhCtaContainerBinding bind(@NonNull View rootView) {
    int id;
    // On each miss control leaves the block and skips construction, with id holding the failed
    // lookup. For example, a layout without tvTerms reports tvTerms only after the six earlier
    // lookups succeed.
    missingId: {
      id = R.id.btnCta;
      TextView btnCta = ViewBindings.findChildViewById(rootView, id);
      if (btnCta == null) {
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

      // Casting the root means a layout whose top element is not a ConstraintLayout throws
      // ClassCastException instead of binding.
      return new PhCtaContainerBinding((ConstraintLayout) rootView, btnCta, progress,
          startLikeProTryLimitedButton, tvOfferInfo, tvPriceCurrent, tvPriceOld, tvTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
