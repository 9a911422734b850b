/*
 * Wraps the growth_activity_relaunch_layout10 layout in an object whose final fields hold its
 * views, so callers reach them without their own id lookups. Either inflate builds the view tree
 * and hands its root to bind, or a caller passes an existing root straight to bind. bind looks up
 * six required ids in a fixed order and throws on the first one that is absent. The close button
 * and the header are included layouts, so their fields hold nested bindings built from the found
 * views rather than the views themselves.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.offerabtest.OfferCtaButton;
import com.telriro.premiumhelper.R;

public final class GrowthActivityRelaunchLayout10Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding, not a view, so the close button's own views are reached through this object.
   */
  @NonNull
  public final GrowthCloseXButtonBinding closeButton;

  @NonNull
  public final OfferCtaButton ctaButtonContainer;

  /**
   * Also a nested binding, built by PhHeaderNoIconBigBinding.bind from the view found under
   * header_layout.
   */
  @NonNull
  public final PhHeaderNoIconBigBinding headerLayout;

  @NonNull
  public final TextView premiumSubscriptionInfo;

  @NonNull
  public final ProgressBar relaunchPremiumProgress;

  @NonNull
  public final TextView relaunchPremiumTextPrice;

  private GrowthActivityRelaunchLayout10Binding(@NonNull ConstraintLayout rootView,
      @NonNull GrowthCloseXButtonBinding closeButton, @NonNull OfferCtaButton ctaButtonContainer,
      @NonNull PhHeaderNoIconBigBinding headerLayout, @NonNull TextView premiumSubscriptionInfo,
      @NonNull ProgressBar relaunchPremiumProgress, @NonNull TextView relaunchPremiumTextPrice) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ctaButtonContainer = ctaButtonContainer;
    this.headerLayout = headerLayout;
    this.premiumSubscriptionInfo = premiumSubscriptionInfo;
    this.relaunchPremiumProgress = relaunchPremiumProgress;
    this.relaunchPremiumTextPrice = relaunchPremiumTextPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast, so this is the view to show or add to a
    // container.
    return rootView;
  }

  @NonNull
  public static GrowthActivityRelaunchLayout10Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowthActivityRelaunchLayout10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be made for it. Attaching stays
    // false here and is done by hand below, so the binding always wraps the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.growth_activity_relaunch_layout10, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthActivityRelaunchLayout10Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to that lookup, so the
    // constructor is skipped. Lookups run in a fixed order: if both header_layout and
    // premium_subscription_info are absent, the exception names header_layout.
    missingId: {
      id = R.id.close_button;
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

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      PhHeaderNoIconBigBinding binding_headerLayout = PhHeaderNoIconBigBinding.bind(headerLayout);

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

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new GrowthActivityRelaunchLayout10Binding((ConstraintLayout) rootView,
          binding_closeButton, ctaButtonContainer, binding_headerLayout, premiumSubscriptionInfo,
          relaunchPremiumProgress, relaunchPremiumTextPrice);
    }
    // Reached only through a break, so id is the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
