/*
 * Binds the growth_ctabutton_relaunch_layout1 layout, whose ConstraintLayout root holds a Lottie
 * animation view and a text view used as the relaunch purchase button. The inflate overloads
 * create the tree and pass it to bind. bind looks up both children by id and either builds the
 * binding or throws, naming whichever child it found missing first.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telriro.premiumhelper.R;

public final class GrowthCtabuttonRelaunchLayout1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView relaunchPremiumPurchaseButton;

  /**
   * Private, so instances come only from bind after both lookups have succeeded.
   */
  private GrowthCtabuttonRelaunchLayout1Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull TextView relaunchPremiumPurchaseButton) {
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
  public static GrowthCtabuttonRelaunchLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowthCtabuttonRelaunchLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attachment is done by addView when requested, and
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.growth_ctabutton_relaunch_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthCtabuttonRelaunchLayout1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The animation view is checked first, so if both children are absent the exception names
      // R.id.animationView.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.relaunch_premium_purchase_button;
      TextView relaunchPremiumPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (relaunchPremiumPurchaseButton == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new GrowthCtabuttonRelaunchLayout1Binding((ConstraintLayout) rootView, animationView,
          relaunchPremiumPurchaseButton);
    }
    // Reached only by a break, with id holding the child that was not found. getResourceName
    // expands it into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
