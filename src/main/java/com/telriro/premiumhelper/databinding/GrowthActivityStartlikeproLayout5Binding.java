/*
 * Wraps the view tree inflated from growth_activity_startlikepro_layout5: a spacer, a
 * GradientView, a Guideline, four text views, a progress bar, the CTA button and two included
 * sub-layouts, the close button and a header bound as PhHeaderNoIconBinding. inflate creates the
 * tree and always passes it to bind, which checks each required id in order. bind builds nested
 * bindings for the includes as they are found and returns a fully populated instance or throws for
 * the first missing id. All references are set once and never change.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;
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
 * Immutable holder: the private constructor is the only place fields are assigned, and bind is its
 * only caller.
 */
public final class GrowthActivityStartlikeproLayout5Binding implements ViewBinding {
  /**
   * Exposed only through getRoot, already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space betweenXAndHeader;

  @NonNull
  public final GrowthCloseXButtonBinding closeButton;

  @NonNull
  public final OfferCtaButton ctaButtonContainer;

  @NonNull
  public final GradientView gradientView;

  /**
   * A Guideline is a View found by id like the others, so the layout must declare it with this id
   * or bind fails.
   */
  @NonNull
  public final Guideline guidelineBackgroundBottom;

  /**
   * A nested binding created from the view with id header_layout, not the view itself.
   */
  @NonNull
  public final PhHeaderNoIconBinding headerLayout;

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
   * Reached only after bind has found every argument, so no field can be null.
   */
  private GrowthActivityStartlikeproLayout5Binding(@NonNull ConstraintLayout rootView,
      @NonNull Space betweenXAndHeader, @NonNull GrowthCloseXButtonBinding closeButton,
      @NonNull OfferCtaButton ctaButtonContainer, @NonNull GradientView gradientView,
      @NonNull Guideline guidelineBackgroundBottom, @NonNull PhHeaderNoIconBinding headerLayout,
      @NonNull TextView premiumSubscriptionInfo, @NonNull TextView startLikeProPriceText,
      @NonNull ProgressBar startLikeProProgress, @NonNull TextView startLikeProTermsText,
      @NonNull TextView startLikeProTryLimitedButton) {
    this.rootView = rootView;
    this.betweenXAndHeader = betweenXAndHeader;
    this.closeButton = closeButton;
    this.ctaButtonContainer = ctaButtonContainer;
    this.gradientView = gradientView;
    this.guidelineBackgroundBottom = guidelineBackgroundBottom;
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
  public static GrowthActivityStartlikeproLayout5Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes produce no LayoutParams
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowthActivityStartlikeproLayout5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value. A non-null parent is used
    // only to generate LayoutParams for it.
    View root = inflater.inflate(R.layout.growth_activity_startlikepro_layout5, parent, false);
    // Adding the root here rather than through the inflater gives the same return value for both
    // flag values. With a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthActivityStartlikeproLayout5Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Lookups run in a fixed order inside this labeled block, and the first null breaks out with
    // id naming it. If gradientView and a later id are both absent, gradientView is reported.
    missingId: {
      id = R.id.between_x_and_header;
      Space betweenXAndHeader = ViewBindings.findChildViewById(rootView, id);
      if (betweenXAndHeader == null) {
        break missingId;
      }

      id = R.id.close_button;
      // Found as a plain View because close_button is an included layout. Its binding is built at
      // once, so that layout's missing children surface here, before the checks for the later ids.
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

      id = R.id.gradientView;
      // Found under the GradientView type without any extra check; the lookup only tests for null.
      GradientView gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.guidelineBackgroundBottom;
      Guideline guidelineBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBackgroundBottom == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      PhHeaderNoIconBinding binding_headerLayout = PhHeaderNoIconBinding.bind(headerLayout);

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

      // The root is cast without an earlier type check, so a root of another ViewGroup class that
      // holds all the ids throws ClassCastException.
      return new GrowthActivityStartlikeproLayout5Binding((ConstraintLayout) rootView,
          betweenXAndHeader, binding_closeButton, ctaButtonContainer, gradientView,
          guidelineBackgroundBottom, binding_headerLayout, premiumSubscriptionInfo,
          startLikeProPriceText, startLikeProProgress, startLikeProTermsText,
          startLikeProTryLimitedButton);
    }
    // Reached only through a break, so id holds the failing resource. getResourceName turns it
    // into package:id/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
