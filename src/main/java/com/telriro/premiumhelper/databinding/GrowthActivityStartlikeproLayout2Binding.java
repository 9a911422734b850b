/*
 * Wraps the view tree inflated from growth_activity_startlikepro_layout2, exposing its two
 * spacers, four text views, progress bar, CTA button, a features table bound as
 * GrowthPhFeaturesTableVariant1Binding, and a header bound as PhHeaderNoIconBinding. inflate
 * creates the tree and always delegates to bind. bind resolves each required id in a fixed
 * sequence, builds nested bindings for included layouts as it goes, and then either constructs the
 * object or throws for the first id it could not find. Nothing is reassigned after construction,
 * so callers can keep the fields for as long as the tree lives.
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
 * Every field is final and non-null once bind returns, so callers need no null checks.
 */
public final class GrowthActivityStartlikeproLayout2Binding implements ViewBinding {
  /**
   * Stored as ConstraintLayout so getRoot can return it without a cast at each call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space betweenHeaderAndFeatures;

  @NonNull
  public final Space betweenXAndHeader;

  @NonNull
  public final GrowthCloseXButtonBinding closeButton;

  @NonNull
  public final OfferCtaButton ctaButtonContainer;

  /**
   * A nested binding over the view with id features_layout. Its own required children are checked
   * when it is bound.
   */
  @NonNull
  public final GrowthPhFeaturesTableVariant1Binding featuresLayout;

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
   * Only bind calls this, after every lookup has succeeded.
   */
  private GrowthActivityStartlikeproLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Space betweenHeaderAndFeatures, @NonNull Space betweenXAndHeader,
      @NonNull GrowthCloseXButtonBinding closeButton, @NonNull OfferCtaButton ctaButtonContainer,
      @NonNull GrowthPhFeaturesTableVariant1Binding featuresLayout,
      @NonNull PhHeaderNoIconBinding headerLayout, @NonNull TextView premiumSubscriptionInfo,
      @NonNull TextView startLikeProPriceText, @NonNull ProgressBar startLikeProProgress,
      @NonNull TextView startLikeProTermsText, @NonNull TextView startLikeProTryLimitedButton) {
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
  public static GrowthActivityStartlikeproLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowthActivityStartlikeproLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's root instead of
    // parent. The parent argument, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.growth_activity_startlikepro_layout2, parent, false);
    // The manual addView lets both flag values return the same root. A null parent with
    // attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthActivityStartlikeproLayout2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // A null from any lookup jumps past the return to the reporting code, with id left on the
    // resource that failed, for example R.id.header_layout if the header is absent.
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
      // Typed as View because close_button is an included layout's root.
      // GrowthCloseXButtonBinding.bind below wraps it and checks its inner views.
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
      // Bound right after its own lookup, so a missing child inside the features table is reported
      // before any of the later top-level ids are checked.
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

      // The root is cast without an earlier type check, so a root that is not a ConstraintLayout
      // throws ClassCastException here even when all children were found.
      return new GrowthActivityStartlikeproLayout2Binding((ConstraintLayout) rootView,
          betweenHeaderAndFeatures, betweenXAndHeader, binding_closeButton, ctaButtonContainer,
          binding_featuresLayout, binding_headerLayout, premiumSubscriptionInfo,
          startLikeProPriceText, startLikeProProgress, startLikeProTermsText,
          startLikeProTryLimitedButton);
    }
    // Converts the last attempted id to its package:type/entry name for the message, so the
    // exception names the first absent view in lookup order rather than every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
