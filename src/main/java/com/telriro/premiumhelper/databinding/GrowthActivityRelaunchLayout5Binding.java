/*
 * Wraps the growth_activity_relaunch_layout5 layout in an object with nine public view fields plus
 * its ConstraintLayout root. inflate builds the tree and hands its root to bind, which callers may
 * also call on an existing root. bind checks each required id in field order and throws for the
 * first one missing. This layout has no features area and a single spacer; the close button and
 * the header are included layouts held as nested bindings, alongside a GradientView and a
 * Guideline.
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

public final class GrowthActivityRelaunchLayout5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every field, so removing this spacer from the layout makes bind fail.
   */
  @NonNull
  public final Space betweenXAndHeader;

  /**
   * Nested binding; the close button's views are reached through it.
   */
  @NonNull
  public final GrowthCloseXButtonBinding closeButton;

  @NonNull
  public final OfferCtaButton ctaButtonContainer;

  @NonNull
  public final GradientView gradientView;

  /**
   * A Guideline is part of the view tree, so its absence fails bind like any other view.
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

  private GrowthActivityRelaunchLayout5Binding(@NonNull ConstraintLayout rootView,
      @NonNull Space betweenXAndHeader, @NonNull GrowthCloseXButtonBinding closeButton,
      @NonNull OfferCtaButton ctaButtonContainer, @NonNull GradientView gradientView,
      @NonNull Guideline guidelineBackgroundBottom, @NonNull PhHeaderNoIconBinding headerLayout,
      @NonNull TextView premiumSubscriptionInfo, @NonNull ProgressBar relaunchPremiumProgress,
      @NonNull TextView relaunchPremiumTextPrice) {
    this.rootView = rootView;
    this.betweenXAndHeader = betweenXAndHeader;
    this.closeButton = closeButton;
    this.ctaButtonContainer = ctaButtonContainer;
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
  public static GrowthActivityRelaunchLayout5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container sets the root's layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowthActivityRelaunchLayout5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching stays false and happens by hand
    // below, so the binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.growth_activity_relaunch_layout5, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthActivityRelaunchLayout5Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // Each lookup assigns id before searching, so a break carries the failing id out. With the
    // gradient view present but the guideline missing, the fifth lookup breaks and the message
    // names guidelineBackgroundBottom.
    missingId: {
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
      // Built once its view is found; if a later lookup fails, this nested binding is discarded.
      GrowthCloseXButtonBinding binding_closeButton = GrowthCloseXButtonBinding.bind(closeButton);

      id = R.id.ctaButtonContainer;
      OfferCtaButton ctaButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaButtonContainer == null) {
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
      return new GrowthActivityRelaunchLayout5Binding((ConstraintLayout) rootView, betweenXAndHeader,
          binding_closeButton, ctaButtonContainer, gradientView, guidelineBackgroundBottom,
          binding_headerLayout, premiumSubscriptionInfo, relaunchPremiumProgress,
          relaunchPremiumTextPrice);
    }
    // The name has the form package:type/entry, for example
    // "com.telriro.premiumhelper:id/header_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message names the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
