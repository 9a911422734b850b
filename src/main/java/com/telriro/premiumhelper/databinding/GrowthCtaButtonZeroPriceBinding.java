/*
 * Binds the zero-price call-to-action layout, with the same four ids as the plain call-to-action
 * binding but a TryForZeroTextView as the button. inflate puts the layout's views directly into
 * the given parent and binds that parent. bind finds the animation, arrow, button and shimmer
 * views under it or throws for the first one absent.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telriro.offerabtest.TryForZeroTextView;
import com.telriro.premiumhelper.R;

public final class GrowthCtaButtonZeroPriceBinding implements ViewBinding {
    /**
     * Holds the container the views were inflated into, so its type is only View.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView arrowView;

    /**
     * Typed as TryForZeroTextView, so callers get that class's own members without casting.
     */
    @NonNull
    public final TryForZeroTextView btnCta;

    @NonNull
    public final ShimmerFrameLayout shimmerAnimation;

    private GrowthCtaButtonZeroPriceBinding(@NonNull View rootView,
            @NonNull LottieAnimationView animationView, @NonNull ImageView arrowView,
            @NonNull TryForZeroTextView btnCta, @NonNull ShimmerFrameLayout shimmerAnimation) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.arrowView = arrowView;
        this.btnCta = btnCta;
        this.shimmerAnimation = shimmerAnimation;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GrowthCtaButtonZeroPriceBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is mandatory because the contents are inflated straight into it; without one,
        // this fails with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching is implied by the two-argument form, so the layout's views become children of
        // parent and parent is then used as the root.
        inflater.inflate(R.layout.growth_cta_button_zero_price, parent);
        return bind(parent);
    }

    @NonNull
    public static GrowthCtaButtonZeroPriceBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.arrowView;
            ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
            if (arrowView == null) {
                break missingId;
            }

            id = R.id.btnCta;
            // If the view under btnCta is a plain TextView rather than TryForZeroTextView, the
            // assignment throws ClassCastException rather than reporting a missing view.
            TryForZeroTextView btnCta = ViewBindings.findChildViewById(rootView, id);
            if (btnCta == null) {
                break missingId;
            }

            id = R.id.shimmerAnimation;
            ShimmerFrameLayout shimmerAnimation = ViewBindings.findChildViewById(rootView, id);
            if (shimmerAnimation == null) {
                break missingId;
            }

            // The root is passed on uncast, so binding works whatever container type the caller
            // supplied.
            return new GrowthCtaButtonZeroPriceBinding(rootView, animationView, arrowView, btnCta,
                    shimmerAnimation);
        }
        // With only shimmerAnimation absent, id still equals R.id.shimmerAnimation when the loop
        // body breaks, and the message ends with that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
