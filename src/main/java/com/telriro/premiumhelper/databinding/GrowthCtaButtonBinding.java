/*
 * Binds the call-to-action button layout, whose views are inflated straight into a caller-supplied
 * parent. There is no standalone inflate, because the layout needs a container. inflate adds the
 * layout's views to the parent and binds that parent as the root. bind then looks up the Lottie
 * animation, arrow, text button and shimmer container by id under it.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telriro.premiumhelper.R;

public final class GrowthCtaButtonBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever parent the views were inflated into, not an
     * element of this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final TextView btnCta;

    @NonNull
    public final ShimmerFrameLayout shimmerAnimation;

    private GrowthCtaButtonBinding(@NonNull View rootView,
            @NonNull LottieAnimationView animationView, @NonNull ImageView arrowView,
            @NonNull TextView btnCta, @NonNull ShimmerFrameLayout shimmerAnimation) {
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
    public static GrowthCtaButtonBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Parent is required, since the layout's views are added directly to it; a null parent
        // fails here with the name parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's contents to parent, so the parent itself
        // becomes the root passed to bind.
        inflater.inflate(R.layout.growth_cta_button, parent);
        return bind(parent);
    }

    @NonNull
    public static GrowthCtaButtonBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            id = R.id.animationView;
            // The four lookups run in order animationView, arrowView, btnCta, shimmerAnimation,
            // and the first one absent is the one reported.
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
            // The button is bound as a TextView; the zero-price layout binds the same btnCta id as
            // TryForZeroTextView.
            TextView btnCta = ViewBindings.findChildViewById(rootView, id);
            if (btnCta == null) {
                break missingId;
            }

            id = R.id.shimmerAnimation;
            ShimmerFrameLayout shimmerAnimation = ViewBindings.findChildViewById(rootView, id);
            if (shimmerAnimation == null) {
                break missingId;
            }

            // No cast is applied to the root, so any View containing the four ids can be bound.
            return new GrowthCtaButtonBinding(rootView, animationView, arrowView, btnCta,
                    shimmerAnimation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
