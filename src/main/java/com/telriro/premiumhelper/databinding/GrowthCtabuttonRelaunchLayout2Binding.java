/*
 * Binds the growth_ctabutton_relaunch_layout2 layout: a ConstraintLayout root holding a Lottie
 * animation view and a purchase button typed as TryForZeroTextView. Callers inflate it through
 * either inflate overload or pass an existing tree to bind. bind resolves both ids in order and
 * either returns the binding or throws an exception naming the first missing id.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telriro.premiumhelper.R;
import com.telriro.premiumhelper.ui.TryForZeroTextView;

public final class GrowthCtabuttonRelaunchLayout2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Typed as TryForZeroTextView rather than a plain TextView, so callers get that class's members
   * without casting.
   */
  @NonNull
  public final TryForZeroTextView relaunchPremiumPurchaseButton;

  /**
   * Only bind calls this, once both views are known to be present.
   */
  private GrowthCtabuttonRelaunchLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull TryForZeroTextView relaunchPremiumPurchaseButton) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.relaunchPremiumPurchaseButton = relaunchPremiumPurchaseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrowthCtabuttonRelaunchLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowthCtabuttonRelaunchLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies the parent's layout params to the root. addView
    // later attaches it, and only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.growth_ctabutton_relaunch_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthCtabuttonRelaunchLayout2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.relaunch_premium_purchase_button;
      // findChildViewById is generic, so a view with this id of any class other than
      // TryForZeroTextView throws ClassCastException at this assignment instead of producing null.
      TryForZeroTextView relaunchPremiumPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (relaunchPremiumPurchaseButton == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new GrowthCtabuttonRelaunchLayout2Binding((ConstraintLayout) rootView, animationView,
          relaunchPremiumPurchaseButton);
    }
    // id still names the lookup that failed. If only the button were absent, the message would
    // carry the resource name of relaunch_premium_purchase_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
