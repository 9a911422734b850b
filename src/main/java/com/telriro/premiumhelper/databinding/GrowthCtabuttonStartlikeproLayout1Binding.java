/*
 * Binds the growth_ctabutton_startlikepro_layout1 layout, whose ConstraintLayout root contains a
 * Lottie animation view and a text view that serves as the purchase button. Both inflate overloads
 * build the tree and finish in bind, which can also take a root that is already inflated. bind
 * checks the two ids in order and returns the binding only when both are found; otherwise it
 * throws with the missing id's name.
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

public final class GrowthCtabuttonStartlikeproLayout1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView startLikeProPremiumPurchaseButton;

  /**
   * Private; bind is the only caller, and it calls only after both lookups succeed.
   */
  private GrowthCtabuttonStartlikeproLayout1Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull TextView startLikeProPremiumPurchaseButton) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.startLikeProPremiumPurchaseButton = startLikeProPremiumPurchaseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrowthCtabuttonStartlikeproLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowthCtabuttonStartlikeproLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true, addView
    // attaches the root and fails if parent is null.
    View root = inflater.inflate(R.layout.growth_ctabutton_startlikepro_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthCtabuttonStartlikeproLayout1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked before the button, so a tree lacking both views reports the animation view's id.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.start_like_pro_premium_purchase_button;
      TextView startLikeProPremiumPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (startLikeProPremiumPurchaseButton == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new GrowthCtabuttonStartlikeproLayout1Binding((ConstraintLayout) rootView,
          animationView, startLikeProPremiumPurchaseButton);
    }
    // Only a break reaches this point, with id left on the view that was not found.
    // getResourceName turns that integer into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
