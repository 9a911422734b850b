/*
 * Binds the super-layout premium screen, whose inflated root is itself a PremiumSuperLayout. It
 * has no child fields. inflate hands the root to bind, which only null-checks and casts it, so
 * everything inside stays with the root view's own class.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.offerabtest.PremiumSuperLayout;
import com.telriro.premiumhelper.R;

public final class GrowthActivityPremiumSuperlayoutBinding implements ViewBinding {
    @NonNull
    private final PremiumSuperLayout rootView;

    /**
     * The only state is the root; the constructor is private, so instances come from bind.
     */
    private GrowthActivityPremiumSuperlayoutBinding(@NonNull PremiumSuperLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public PremiumSuperLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GrowthActivityPremiumSuperlayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrowthActivityPremiumSuperlayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.growth_activity_premium_superlayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GrowthActivityPremiumSuperlayoutBinding bind(@NonNull View rootView) {
        // An explicit guard, so a null root fails with a message naming rootView instead of
        // failing at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's root element must be a PremiumSuperLayout, or this cast throws
        // ClassCastException.
        return new GrowthActivityPremiumSuperlayoutBinding((PremiumSuperLayout) rootView);
    }
}
