/*
 * Wraps growth_activity_premium_layout2, which has the same seven children in the same order as
 * the layout1 holder but binds the features section with GrowthPhFeaturesTableVariant1Binding and
 * the header with GrowthPhHeaderNoIconBinding. inflate builds the tree and hands the root to bind.
 * bind finds each child by id, wraps the included sections in their own bindings and passes
 * everything to the private constructor. The first absent id stops lookup with a
 * NullPointerException naming it.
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

public final class GrowthActivityPremiumLayout2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space betweenFeaturesAndCta;

  @NonNull
  public final Space betweenHeaderAndFeatures;

  @NonNull
  public final Space betweenXAndHeader;

  @NonNull
  public final GrowthCloseXButtonBinding btnClose;

  @NonNull
  public final GrowthPhCtaContainerBinding ctaLayout;

  /**
   * Uses the same features_layout id as layout1, but is bound through the variant1 class, so this
   * nested binding's members follow that class.
   */
  @NonNull
  public final GrowthPhFeaturesTableVariant1Binding featuresLayout;

  /**
   * Here header_layout goes through the no-icon header binding, unlike layout1, which uses
   * PhHeaderBinding.
   */
  @NonNull
  public final GrowthPhHeaderNoIconBinding headerLayout;

  private GrowthActivityPremiumLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Space betweenFeaturesAndCta, @NonNull Space betweenHeaderAndFeatures,
      @NonNull Space betweenXAndHeader, @NonNull GrowthCloseXButtonBinding btnClose,
      @NonNull GrowthPhCtaContainerBinding ctaLayout,
      @NonNull GrowthPhFeaturesTableVariant1Binding featuresLayout,
      @NonNull GrowthPhHeaderNoIconBinding headerLayout) {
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
  public static GrowthActivityPremiumLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowthActivityPremiumLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it shape the root's LayoutParams while attaching stays
    // under attachToParent; true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.growth_activity_premium_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthActivityPremiumLayout2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The lookup order is the three Space views, then btnClose, cta_layout, features_layout and
    // header_layout; the first absent one is the one reported.
    missingId: {
      id = R.id.between_features_and_cta;
      // The result is cast to Space on assignment, so another view class under this id throws
      // ClassCastException instead of being reported as missing.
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
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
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
      // Bound only after the null check above, so the variant1 bind never receives null; any
      // exception it raises ends this method before header_layout is looked up.
      GrowthPhFeaturesTableVariant1Binding featuresLayoutBinding = GrowthPhFeaturesTableVariant1Binding.bind(featuresLayout);

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      GrowthPhHeaderNoIconBinding headerLayoutBinding = GrowthPhHeaderNoIconBinding.bind(headerLayout);

      // The root cast to ConstraintLayout is last, so a root of another class throws
      // ClassCastException only after every lookup has passed.
      return new GrowthActivityPremiumLayout2Binding((ConstraintLayout) rootView,
          betweenFeaturesAndCta, betweenHeaderAndFeatures, betweenXAndHeader, btnCloseBinding,
          ctaLayoutBinding, featuresLayoutBinding, headerLayoutBinding);
    }
    // id still holds the last value assigned, which belongs to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
