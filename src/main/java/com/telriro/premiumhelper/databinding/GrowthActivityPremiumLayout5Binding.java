/*
 * Binds the premium screen's layout to typed fields for its close button, call-to-action
 * container, gradient background, bottom guideline and header, with no feature pager. The inflate
 * overloads inflate the layout resource and hand the root to bind. bind resolves each child by id,
 * wraps the included close, call-to-action and header sections in their own bindings, and then
 * calls the private constructor. If any lookup fails, no instance is built.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.offerabtest.GradientView;
import com.telriro.premiumhelper.R;

public final class GrowthActivityPremiumLayout5Binding implements ViewBinding {
    /**
     * getRoot exposes this root as a ConstraintLayout, so callers can use constraint APIs without
     * casting.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GrowthCloseXButtonBinding btnClose;

    @NonNull
    public final GrowthPhCtaContainerBinding ctaLayout;

    @NonNull
    public final GradientView gradientView;

    @NonNull
    public final Guideline guidelineBackgroundBottom;

    /**
     * Uses the same header binding type as the layout with the feature pager, so header code can
     * serve both layouts.
     */
    @NonNull
    public final GrowthPhHeaderNoIconBinding headerLayout;

    private GrowthActivityPremiumLayout5Binding(@NonNull ConstraintLayout rootView,
            @NonNull GrowthCloseXButtonBinding btnClose,
            @NonNull GrowthPhCtaContainerBinding ctaLayout,
            @NonNull GradientView gradientView, @NonNull Guideline guidelineBackgroundBottom,
            @NonNull GrowthPhHeaderNoIconBinding headerLayout) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.ctaLayout = ctaLayout;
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
    public static GrowthActivityPremiumLayout5Binding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root whose layout parameters were not derived from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrowthActivityPremiumLayout5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third inflater argument stays false so bind always sees the layout root; attaching
        // happens separately through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.growth_activity_premium_layout5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GrowthActivityPremiumLayout5Binding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            id = R.id.btnClose;
            // Each lookup first stores its id in the shared variable, which the error path below
            // reads.
            View btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            GrowthCloseXButtonBinding binding_btnClose = GrowthCloseXButtonBinding.bind(btnClose);

            id = R.id.cta_layout;
            View ctaLayout = ViewBindings.findChildViewById(rootView, id);
            if (ctaLayout == null) {
                break missingId;
            }
            GrowthPhCtaContainerBinding binding_ctaLayout = GrowthPhCtaContainerBinding.bind(ctaLayout);

            // Generic findChildViewById returns the declared view type directly, so a view of
            // another class under this id would fail with ClassCastException rather than a
            // missing-view error.
            id = R.id.gradientView;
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
            GrowthPhHeaderNoIconBinding binding_headerLayout = GrowthPhHeaderNoIconBinding.bind(headerLayout);

            // The root must be a ConstraintLayout, or this cast throws.
            return new GrowthActivityPremiumLayout5Binding((ConstraintLayout) rootView,
                    binding_btnClose, binding_ctaLayout, gradientView, guidelineBackgroundBottom,
                    binding_headerLayout);
        }
        // If both gradientView and header_layout are absent, gradientView is checked first, so the
        // message reports only gradientView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
