/*
 * Wraps growth_activity_premium_layout3. It adds a GradientView and a Guideline to the seven
 * children seen in layout2, and binds the features section with
 * GrowthPhFeaturesTableVariant2Binding. inflate builds the tree and passes its root to bind. bind
 * finds nine children by id in field order, turns the four included sections into nested bindings
 * and hands everything to the private constructor. A holder exists only when all nine are found;
 * otherwise the first absent id is named in a NullPointerException.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.offerabtest.GradientView;
import com.telriro.premiumhelper.R;

public final class GrowthActivityPremiumLayout3Binding implements ViewBinding {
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

  @NonNull
  public final GrowthPhFeaturesTableVariant2Binding featuresLayout;

  /**
   * Typed as GradientView, so the view under R.id.gradientView must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GradientView gradientView;

  /**
   * A Guideline sits in the view tree like any other child, so it is found by id and is required
   * just as the visible views are.
   */
  @NonNull
  public final Guideline guidelineBackgroundBottom;

  @NonNull
  public final GrowthPhHeaderNoIconBinding headerLayout;

  /**
   * The constructor only stores its arguments; every null and type check happens in bind before it
   * is called.
   */
  private GrowthActivityPremiumLayout3Binding(@NonNull ConstraintLayout rootView,
      @NonNull Space betweenFeaturesAndCta, @NonNull Space betweenHeaderAndFeatures,
      @NonNull Space betweenXAndHeader, @NonNull GrowthCloseXButtonBinding btnClose,
      @NonNull GrowthPhCtaContainerBinding ctaLayout,
      @NonNull GrowthPhFeaturesTableVariant2Binding featuresLayout,
      @NonNull GradientView gradientView, @NonNull Guideline guidelineBackgroundBottom,
      @NonNull GrowthPhHeaderNoIconBinding headerLayout) {
    this.rootView = rootView;
    this.betweenFeaturesAndCta = betweenFeaturesAndCta;
    this.betweenHeaderAndFeatures = betweenHeaderAndFeatures;
    this.betweenXAndHeader = betweenXAndHeader;
    this.btnClose = btnClose;
    this.ctaLayout = ctaLayout;
    this.featuresLayout = featuresLayout;
    this.gradientView = gradientView;
    this.guidelineBackgroundBottom = guidelineBackgroundBottom;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrowthActivityPremiumLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowthActivityPremiumLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; attaching happens below, and attachToParent
    // true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.growth_activity_premium_layout3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthActivityPremiumLayout3Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The lookup order is the Space views, btnClose, cta_layout, features_layout, gradientView,
    // guidelineBackgroundBottom, then header_layout. If gradientView and header_layout are both
    // absent, gradientView is tried first and is the only one named.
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
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      // This nested bind runs before cta_layout is looked up, so any exception it raises ends the
      // method before the later ids are checked.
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
      // Uses the same features_layout id as the other two premium holders, but is bound through
      // the variant2 class here.
      GrowthPhFeaturesTableVariant2Binding featuresLayoutBinding = GrowthPhFeaturesTableVariant2Binding.bind(featuresLayout);

      id = R.id.gradientView;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so the gradient view must sit below the root.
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
      // header_layout is the last lookup, so its nested bind runs only after the gradient view and
      // the guideline were both found.
      GrowthPhHeaderNoIconBinding headerLayoutBinding = GrowthPhHeaderNoIconBinding.bind(headerLayout);

      // The cast to ConstraintLayout comes after all nine lookups; a root of another class throws
      // ClassCastException here.
      return new GrowthActivityPremiumLayout3Binding((ConstraintLayout) rootView,
          betweenFeaturesAndCta, betweenHeaderAndFeatures, betweenXAndHeader, btnCloseBinding,
          ctaLayoutBinding, featuresLayoutBinding, gradientView, guidelineBackgroundBottom,
          headerLayoutBinding);
    }
    // getResourceName turns the failed id into its package:type/entry name, so the message names
    // the view that was absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
