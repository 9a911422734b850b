/*
 * Wraps the view tree inflated from growth_activity_startlikepro_layout6: two GradientViews, two
 * Guidelines, four text views, a progress bar, the CTA button, a close button include and a header
 * include bound as PhHeaderNoIconBigBinding. Callers obtain an instance through inflate, which
 * creates the tree and calls bind, or through bind on a tree they already hold. bind checks
 * thirteen lookups in a fixed order, wrapping the two includes in their own bindings as it reaches
 * them. It then returns a populated, immutable instance or throws an exception naming the first id
 * that was not found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.offerabtest.GradientView;
import com.telriro.offerabtest.OfferCtaButton;
import com.telriro.premiumhelper.R;

/**
 * Fields are final and assigned only by the private constructor, so an instance never changes
 * after bind returns it.
 */
public final class GrowthActivityStartlikeproLayout6Binding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns the same ConstraintLayout that bind was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the view with id close_button. It is built inside bind, so its inner
   * views are already verified.
   */
  @NonNull
  public final GrowthCloseXButtonBinding closeButton;

  @NonNull
  public final OfferCtaButton ctaButtonContainer;

  @NonNull
  public final GradientView gradientViewBottom;

  @NonNull
  public final GradientView gradientViewTop;

  /**
   * The two Guidelines and two GradientViews are distinct ids, each checked separately, so a
   * layout that drops any one of them fails bind.
   */
  @NonNull
  public final Guideline guidelineBackgroundBottom;

  @NonNull
  public final Guideline guidelineBackgroundTop;

  @NonNull
  public final PhHeaderNoIconBigBinding headerLayout;

  @NonNull
  public final TextView premiumSubscriptionInfo;

  @NonNull
  public final TextView startLikeProPriceText;

  @NonNull
  public final ProgressBar startLikeProProgress;

  @NonNull
  public final TextView startLikeProTermsText;

  @NonNull
  public final TextView startLikeProTryLimitedButton;

  /**
   * Private so every instance comes from bind with all thirteen references already checked for
   * null.
   */
  private GrowthActivityStartlikeproLayout6Binding(@NonNull ConstraintLayout rootView,
      @NonNull GrowthCloseXButtonBinding closeButton, @NonNull OfferCtaButton ctaButtonContainer,
      @NonNull GradientView gradientViewBottom, @NonNull GradientView gradientViewTop,
      @NonNull Guideline guidelineBackgroundBottom, @NonNull Guideline guidelineBackgroundTop,
      @NonNull PhHeaderNoIconBigBinding headerLayout, @NonNull TextView premiumSubscriptionInfo,
      @NonNull TextView startLikeProPriceText, @NonNull ProgressBar startLikeProProgress,
      @NonNull TextView startLikeProTermsText, @NonNull TextView startLikeProTryLimitedButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ctaButtonContainer = ctaButtonContainer;
    this.gradientViewBottom = gradientViewBottom;
    this.gradientViewTop = gradientViewTop;
    this.guidelineBackgroundBottom = guidelineBackgroundBottom;
    this.guidelineBackgroundTop = guidelineBackgroundTop;
    this.headerLayout = headerLayout;
    this.premiumSubscriptionInfo = premiumSubscriptionInfo;
    this.startLikeProPriceText = startLikeProPriceText;
    this.startLikeProProgress = startLikeProProgress;
    this.startLikeProTermsText = startLikeProTermsText;
    this.startLikeProTryLimitedButton = startLikeProTryLimitedButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrowthActivityStartlikeproLayout6Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived LayoutParams
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowthActivityStartlikeproLayout6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the return value is always the layout's own root. A
    // supplied parent only provides LayoutParams for it.
    View root = inflater.inflate(R.layout.growth_activity_startlikepro_layout6, parent, false);
    // Attaching here instead of in the inflater keeps the returned root the same for both flags.
    // parent must be non-null in this branch, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthActivityStartlikeproLayout6Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Each null lookup breaks out of this labeled block with id left on that resource. Example: if
    // gradientViewTop and header_layout are both missing, id is R.id.gradientViewTop when the
    // break happens, so that id is reported.
    missingId: {
      id = R.id.close_button;
      // close_button is checked first here, so a tree missing it fails before any gradient or
      // guideline is examined.
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      GrowthCloseXButtonBinding binding_closeButton = GrowthCloseXButtonBinding.bind(closeButton);

      id = R.id.ctaButtonContainer;
      OfferCtaButton ctaButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaButtonContainer == null) {
        break missingId;
      }

      id = R.id.gradientViewBottom;
      GradientView gradientViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (gradientViewBottom == null) {
        break missingId;
      }

      id = R.id.gradientViewTop;
      GradientView gradientViewTop = ViewBindings.findChildViewById(rootView, id);
      if (gradientViewTop == null) {
        break missingId;
      }

      id = R.id.guidelineBackgroundBottom;
      Guideline guidelineBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBackgroundBottom == null) {
        break missingId;
      }

      id = R.id.guidelineBackgroundTop;
      Guideline guidelineBackgroundTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBackgroundTop == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Typed as View because header_layout is an included layout's root.
      // PhHeaderNoIconBigBinding.bind wraps it and may throw for that layout's own missing
      // children.
      PhHeaderNoIconBigBinding binding_headerLayout = PhHeaderNoIconBigBinding.bind(headerLayout);

      id = R.id.premium_subscription_info;
      TextView premiumSubscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubscriptionInfo == null) {
        break missingId;
      }

      id = R.id.start_like_pro_price_text;
      TextView startLikeProPriceText = ViewBindings.findChildViewById(rootView, id);
      if (startLikeProPriceText == null) {
        break missingId;
      }

      id = R.id.start_like_pro_progress;
      ProgressBar startLikeProProgress = ViewBindings.findChildViewById(rootView, id);
      if (startLikeProProgress == null) {
        break missingId;
      }

      id = R.id.start_like_pro_terms_text;
      TextView startLikeProTermsText = ViewBindings.findChildViewById(rootView, id);
      if (startLikeProTermsText == null) {
        break missingId;
      }

      id = R.id.start_like_pro_try_limited_button;
      TextView startLikeProTryLimitedButton = ViewBindings.findChildViewById(rootView, id);
      if (startLikeProTryLimitedButton == null) {
        break missingId;
      }

      // The cast is the only check on the root's type. A ViewGroup of another class holding every
      // id passes the lookups and then fails here with ClassCastException.
      return new GrowthActivityStartlikeproLayout6Binding((ConstraintLayout) rootView,
          binding_closeButton, ctaButtonContainer, gradientViewBottom, gradientViewTop,
          guidelineBackgroundBottom, guidelineBackgroundTop, binding_headerLayout,
          premiumSubscriptionInfo, startLikeProPriceText, startLikeProProgress,
          startLikeProTermsText, startLikeProTryLimitedButton);
    }
    // Only the break path reaches this, so id always holds a looked-up resource. getResourceName
    // gives package:type/entry text, and the NullPointerException carries it after the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
