/*
 * Wraps the growth_activity_relaunch_layout2 layout in an object with nine public view fields plus
 * its ConstraintLayout root. inflate builds the tree and passes its root to bind; bind can also be
 * called on a root that already exists. bind checks each required id in field order and throws for
 * the first one missing. The close button, the features table and the header are included layouts,
 * so those fields hold nested bindings whose views are reached through them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.offerabtest.OfferCtaButton;
import com.telriro.premiumhelper.R;

public final class GrowthActivityRelaunchLayout2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both Space fields are required, so bind fails if either spacer is removed from the layout,
   * even though they only reserve room.
   */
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
   * Nested binding built by GrowthPhFeaturesTableVariant1Binding.bind from the view under
   * features_layout, not that view itself.
   */
  @NonNull
  public final GrowthPhFeaturesTableVariant1Binding featuresLayout;

  /**
   * Nested binding for a PhHeaderNoIconBinding header, found under header_layout.
   */
  @NonNull
  public final PhHeaderNoIconBinding headerLayout;

  @NonNull
  public final TextView premiumSubscriptionInfo;

  @NonNull
  public final ProgressBar relaunchPremiumProgress;

  @NonNull
  public final TextView relaunchPremiumTextPrice;

  private GrowthActivityRelaunchLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Space betweenHeaderAndFeatures, @NonNull Space betweenXAndHeader,
      @NonNull GrowthCloseXButtonBinding closeButton, @NonNull OfferCtaButton ctaButtonContainer,
      @NonNull GrowthPhFeaturesTableVariant1Binding featuresLayout,
      @NonNull PhHeaderNoIconBinding headerLayout, @NonNull TextView premiumSubscriptionInfo,
      @NonNull ProgressBar relaunchPremiumProgress, @NonNull TextView relaunchPremiumTextPrice) {
    this.rootView = rootView;
    this.betweenHeaderAndFeatures = betweenHeaderAndFeatures;
    this.betweenXAndHeader = betweenXAndHeader;
    this.closeButton = closeButton;
    this.ctaButtonContainer = ctaButtonContainer;
    this.featuresLayout = featuresLayout;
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
  public static GrowthActivityRelaunchLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not set by any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowthActivityRelaunchLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout params be made for that parent without
    // attaching it; the manual addView below attaches it instead, so the binding always wraps the
    // inflated root.
    View root = inflater.inflate(R.layout.growth_activity_relaunch_layout2, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthActivityRelaunchLayout2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // Each lookup sets id first, so a break leaves it naming the view that failed. If
    // between_x_and_header is missing while between_header_and_features is present, the second
    // lookup breaks and the message names between_x_and_header.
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
      // The nested binding is built as soon as its view is found; if a later lookup fails, it is
      // dropped along with the rest.
      GrowthCloseXButtonBinding binding_closeButton = GrowthCloseXButtonBinding.bind(closeButton);

      id = R.id.ctaButtonContainer;
      OfferCtaButton ctaButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaButtonContainer == null) {
        break missingId;
      }

      id = R.id.features_layout;
      View featuresLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuresLayout == null) {
        break missingId;
      }
      // Same pattern as the close button: the found view is handed to the included layout's own
      // bind.
      GrowthPhFeaturesTableVariant1Binding binding_featuresLayout = GrowthPhFeaturesTableVariant1Binding.bind(featuresLayout);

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
      return new GrowthActivityRelaunchLayout2Binding((ConstraintLayout) rootView,
          betweenHeaderAndFeatures, betweenXAndHeader, binding_closeButton, ctaButtonContainer,
          binding_featuresLayout, binding_headerLayout, premiumSubscriptionInfo,
          relaunchPremiumProgress, relaunchPremiumTextPrice);
    }
    // The name has the form package:type/entry, for example
    // "com.telriro.premiumhelper:id/close_button", so the message tells which view to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
