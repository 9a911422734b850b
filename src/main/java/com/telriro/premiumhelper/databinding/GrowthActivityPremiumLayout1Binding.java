/*
 * Wraps the growth_activity_premium_layout1 layout. inflate builds the tree, and bind collects
 * three Space views plus four included sections (close button, cta container, features table and
 * header) before calling the private constructor. For each included section, bind finds its root
 * view by id and passes it to that section's own binding class, so the fields hold nested bindings
 * instead of raw views. The first absent id ends lookup with a NullPointerException naming it, and
 * the layout's root must be a ConstraintLayout.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.premiumhelper.R;

public final class GrowthActivityPremiumLayout1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Space ids use underscores (between_features_and_cta) while the fields use camel case; bind
   * maps each id to its field.
   */
  @NonNull
  public final Space betweenFeaturesAndCta;

  @NonNull
  public final Space betweenHeaderAndFeatures;

  @NonNull
  public final Space betweenXAndHeader;

  /**
   * Holds the nested binding built from the view under R.id.btnClose, not that view itself.
   */
  @NonNull
  public final GrowthCloseXButtonBinding btnClose;

  @NonNull
  public final GrowthPhCtaContainerBinding ctaLayout;

  @NonNull
  public final PhFeaturesTableBinding featuresLayout;

  @NonNull
  public final PhHeaderBinding headerLayout;

  private GrowthActivityPremiumLayout1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Space betweenFeaturesAndCta, @NonNull Space betweenHeaderAndFeatures,
      @NonNull Space betweenXAndHeader, @NonNull GrowthCloseXButtonBinding btnClose,
      @NonNull GrowthPhCtaContainerBinding ctaLayout,
      @NonNull PhFeaturesTableBinding featuresLayout, @NonNull PhHeaderBinding headerLayout) {
    this.rootView = rootView;
    this.betweenFeaturesAndCta = betweenFeaturesAndCta;
    this.betweenHeaderAndFeatures = betweenHeaderAndFeatures;
    this.betweenXAndHeader = betweenXAndHeader;
    this.btnClose = btnClose;
    this.ctaLayout = ctaLayout;
    this.featuresLayout = featuresLayout;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrowthActivityPremiumLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowthActivityPremiumLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; attaching happens below, and
    // attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.growth_activity_premium_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthActivityPremiumLayout1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.between_features_and_cta;
      Space betweenFeaturesAndCta = ViewBindings.findChildViewById(rootView, id);
      if (betweenFeaturesAndCta == null) {
        break missingId;
      }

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

      id = R.id.btnClose;
      // Included sections are found as plain View and null-checked before their binding's bind is
      // called, so that bind never receives null.
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises ends this
      // method before cta_layout is checked.
      GrowthCloseXButtonBinding btnCloseBinding = GrowthCloseXButtonBinding.bind(btnClose);

      id = R.id.cta_layout;
      View ctaLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctaLayout == null) {
        break missingId;
      }
      GrowthPhCtaContainerBinding ctaLayoutBinding = GrowthPhCtaContainerBinding.bind(ctaLayout);

      id = R.id.features_layout;
      View featuresLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuresLayout == null) {
        break missingId;
      }
      PhFeaturesTableBinding featuresLayoutBinding = PhFeaturesTableBinding.bind(featuresLayout);

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      PhHeaderBinding headerLayoutBinding = PhHeaderBinding.bind(headerLayout);

      // The cast to ConstraintLayout comes after all seven lookups; a root of another class throws
      // ClassCastException here.
      return new GrowthActivityPremiumLayout1Binding((ConstraintLayout) rootView,
          betweenFeaturesAndCta, betweenHeaderAndFeatures, betweenXAndHeader, btnCloseBinding,
          ctaLayoutBinding, featuresLayoutBinding, headerLayoutBinding);
    }
    // If only header_layout is absent, id still holds R.id.header_layout, so its resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
