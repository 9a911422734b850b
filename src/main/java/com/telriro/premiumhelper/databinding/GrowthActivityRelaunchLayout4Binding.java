/*
 * Wraps the growth_activity_relaunch_layout4 layout in an object with eleven public view fields
 * plus its ConstraintLayout root. inflate builds the tree and passes its root to bind; callers
 * with an existing root call bind directly. bind checks each required id in field order and throws
 * for the first one it cannot find, naming it. Only the close button and the header are nested
 * bindings; the features area here is a FeatureTablePager view, and the layout also needs a
 * GradientView and a Guideline.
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

import com.telriro.offerabtest.FeatureTablePager;
import com.telriro.offerabtest.GradientView;
import com.telriro.offerabtest.OfferCtaButton;
import com.telriro.premiumhelper.R;

public final class GrowthActivityRelaunchLayout4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space betweenHeaderAndFeatures;

  @NonNull
  public final Space betweenXAndHeader;

  /**
   * Nested binding; the close button's views are reached through it.
   */
  @NonNull
  public final GrowthCloseXButtonBinding closeButton;

  @NonNull
  public final OfferCtaButton ctaButtonContainer;

  /**
   * A plain FeatureTablePager view, not a nested binding, even though its id is features_layout.
   */
  @NonNull
  public final FeatureTablePager featuresLayout;

  @NonNull
  public final GradientView gradientView;

  /**
   * A Guideline is a view in the tree, so bind requires it like any other field.
   */
  @NonNull
  public final Guideline guidelineBackgroundBottom;

  /**
   * Nested binding built by PhHeaderNoIconBinding.bind from the view under header_layout.
   */
  @NonNull
  public final PhHeaderNoIconBinding headerLayout;

  @NonNull
  public final TextView premiumSubscriptionInfo;

  @NonNull
  public final ProgressBar relaunchPremiumProgress;

  @NonNull
  public final TextView relaunchPremiumTextPrice;

  private GrowthActivityRelaunchLayout4Binding(@NonNull ConstraintLayout rootView,
      @NonNull Space betweenHeaderAndFeatures, @NonNull Space betweenXAndHeader,
      @NonNull GrowthCloseXButtonBinding closeButton, @NonNull OfferCtaButton ctaButtonContainer,
      @NonNull FeatureTablePager featuresLayout, @NonNull GradientView gradientView,
      @NonNull Guideline guidelineBackgroundBottom, @NonNull PhHeaderNoIconBinding headerLayout,
      @NonNull TextView premiumSubscriptionInfo, @NonNull ProgressBar relaunchPremiumProgress,
      @NonNull TextView relaunchPremiumTextPrice) {
    this.rootView = rootView;
    this.betweenHeaderAndFeatures = betweenHeaderAndFeatures;
    this.betweenXAndHeader = betweenXAndHeader;
    this.closeButton = closeButton;
    this.ctaButtonContainer = ctaButtonContainer;
    this.featuresLayout = featuresLayout;
    this.gradientView = gradientView;
    this.guidelineBackgroundBottom = guidelineBackgroundBottom;
    this.headerLayout = headerLayout;
    this.premiumSubscriptionInfo = premiumSubscriptionInfo;
    this.relaunchPremiumProgress = relaunchPremiumProgress;
    this.relaunchPremiumTextPrice = relaunchPremiumTextPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The ConstraintLayout that bind checked and cast; this is what callers show or attach.
    return rootView;
  }

  @NonNull
  public static GrowthActivityRelaunchLayout4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container sets the root's layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowthActivityRelaunchLayout4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to make the root's layout params; attaching stays false and is done
    // below, so the binding wraps the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.growth_activity_relaunch_layout4, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthActivityRelaunchLayout4Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // Each lookup assigns id first, so a break leaves the failing id in place. With gradientView
    // and guidelineBackgroundBottom both absent, the break comes at gradientView, and only that
    // name reaches the message.
    missingId: {
      id = R.id.between_header_and_features;
      Space betweenHeaderAndFeatures = ViewBindings.findChildViewById(rootView, id);
      if (betweenHeaderAndFeatures == null) {
        break missingId;
      }

      id = R.id.between_x_and_header;
      Space betweenXAndHeader = ViewBindings.findChildViewById(rootView, id);
      if (betweenXAndHeader == null) {
        break missingId;
      }

      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      // Built right after its lookup succeeds; a later failed lookup discards it with the other
      // results.
      GrowthCloseXButtonBinding binding_closeButton = GrowthCloseXButtonBinding.bind(closeButton);

      id = R.id.ctaButtonContainer;
      OfferCtaButton ctaButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaButtonContainer == null) {
        break missingId;
      }

      id = R.id.features_layout;
      // Found and typed directly as FeatureTablePager, with no nested bind step as the included
      // layouts have.
      FeatureTablePager featuresLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuresLayout == null) {
        break missingId;
      }

      id = R.id.gradientView;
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

      id = R.id.relaunch_premium_progress;
      ProgressBar relaunchPremiumProgress = ViewBindings.findChildViewById(rootView, id);
      if (relaunchPremiumProgress == null) {
        break missingId;
      }

      id = R.id.relaunch_premium_text_price;
      TextView relaunchPremiumTextPrice = ViewBindings.findChildViewById(rootView, id);
      if (relaunchPremiumTextPrice == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; another root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new GrowthActivityRelaunchLayout4Binding((ConstraintLayout) rootView,
          betweenHeaderAndFeatures, betweenXAndHeader, binding_closeButton, ctaButtonContainer,
          featuresLayout, gradientView, guidelineBackgroundBottom, binding_headerLayout,
          premiumSubscriptionInfo, relaunchPremiumProgress, relaunchPremiumTextPrice);
    }
    // The name has the form package:type/entry, for example
    // "com.telriro.premiumhelper:id/gradientView".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message names the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
