/*
 * Wraps the view tree inflated from growth_activity_startlikepro_layout1 and gives typed, non-null
 * access to its two spacers, four text views, progress bar, CTA button and three included
 * sub-layouts. Instances come only from inflate or bind. inflate builds the tree and hands it to
 * bind. bind looks up every required child in a fixed order and either builds the binding or
 * throws an exception naming the first id it could not find. Each included sub-layout is wrapped
 * by calling its own binding's bind on the found view, so that sub-layout's required children are
 * checked in the same pass.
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

/**
 * Instances are immutable: every field is final and set once by the private constructor, so each
 * reference stays tied to the tree it was bound from.
 */
public final class GrowthActivityStartlikeproLayout1Binding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space betweenHeaderAndFeatures;

  @NonNull
  public final Space betweenXAndHeader;

  /**
   * Holds a nested binding built from the view with id close_button, not that view itself.
   */
  @NonNull
  public final GrowthCloseXButtonBinding closeButton;

  @NonNull
  public final OfferCtaButton ctaButtonContainer;

  @NonNull
  public final PhFeaturesTableBinding featuresLayout;

  @NonNull
  public final PhHeaderBinding headerLayout;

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
   * Private so bind is the only caller, which guarantees every argument was found before an
   * instance exists.
   */
  private GrowthActivityStartlikeproLayout1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Space betweenHeaderAndFeatures, @NonNull Space betweenXAndHeader,
      @NonNull GrowthCloseXButtonBinding closeButton, @NonNull OfferCtaButton ctaButtonContainer,
      @NonNull PhFeaturesTableBinding featuresLayout, @NonNull PhHeaderBinding headerLayout,
      @NonNull TextView premiumSubscriptionInfo, @NonNull TextView startLikeProPriceText,
      @NonNull ProgressBar startLikeProProgress, @NonNull TextView startLikeProTermsText,
      @NonNull TextView startLikeProTryLimitedButton) {
    this.rootView = rootView;
    this.betweenHeaderAndFeatures = betweenHeaderAndFeatures;
    this.betweenXAndHeader = betweenXAndHeader;
    this.closeButton = closeButton;
    this.ctaButtonContainer = ctaButtonContainer;
    this.featuresLayout = featuresLayout;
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
  public static GrowthActivityStartlikeproLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until the caller adds
    // the root to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowthActivityStartlikeproLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than the parent. A non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.growth_activity_startlikepro_layout1, parent, false);
    // Attaching here keeps the returned root the same whichever flag is passed. parent must be
    // non-null when attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthActivityStartlikeproLayout1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Labeled block: any null lookup breaks out to the throw below with id still set to the
    // failing resource, while full success returns from inside the block.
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
      // Looked up as a plain View because it is the root of an included layout. The nested bind
      // below checks that layout's own children and can throw for them.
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

      id = R.id.features_layout;
      View featuresLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuresLayout == null) {
        break missingId;
      }
      PhFeaturesTableBinding binding_featuresLayout = PhFeaturesTableBinding.bind(featuresLayout);

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      PhHeaderBinding binding_headerLayout = PhHeaderBinding.bind(headerLayout);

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

      // The lookups above never check the root's type, so a ViewGroup root of another class that
      // holds all these ids fails at this cast with ClassCastException.
      return new GrowthActivityStartlikeproLayout1Binding((ConstraintLayout) rootView,
          betweenHeaderAndFeatures, betweenXAndHeader, binding_closeButton, ctaButtonContainer,
          binding_featuresLayout, binding_headerLayout, premiumSubscriptionInfo,
          startLikeProPriceText, startLikeProProgress, startLikeProTermsText,
          startLikeProTryLimitedButton);
    }
    // getResourceName yields the package:type/entry form, so a missing close_button gives a
    // message ending in id/close_button. When several ids are missing, only the first in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
