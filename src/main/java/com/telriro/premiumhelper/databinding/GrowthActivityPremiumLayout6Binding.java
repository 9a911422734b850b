/*
 * Binds the premium screen's layout to typed fields for its close button, call-to-action
 * container, a top and a bottom gradient background, a top and a bottom guideline, and a large
 * header. The inflate overloads inflate the layout and pass its root to bind. bind checks every
 * required child under the root in a fixed order, binds the three included sections through their
 * own binding classes, and only then constructs the immutable instance. The first absent id stops
 * the process with an exception that names it.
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

public final class GrowthActivityPremiumLayout6Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GrowthCloseXButtonBinding btnClose;

    @NonNull
    public final GrowthPhCtaContainerBinding ctaLayout;

    /**
     * The two gradient views are distinct ids in the layout, each with its own field, unlike the
     * single gradientView of the other premium layouts.
     */
    @NonNull
    public final GradientView gradientViewBottom;

    @NonNull
    public final GradientView gradientViewTop;

    /**
     * The two guidelines pair with the two gradients, one above and one below.
     */
    @NonNull
    public final Guideline guidelineBackgroundBottom;

    @NonNull
    public final Guideline guidelineBackgroundTop;

    /**
     * Uses the big header binding type, unlike the other premium layouts, which use
     * GrowthPhHeaderNoIconBinding for the same header_layout id.
     */
    @NonNull
    public final GrowthPhHeaderNoIconBigBinding headerLayout;

    private GrowthActivityPremiumLayout6Binding(@NonNull ConstraintLayout rootView,
            @NonNull GrowthCloseXButtonBinding btnClose,
            @NonNull GrowthPhCtaContainerBinding ctaLayout,
            @NonNull GradientView gradientViewBottom, @NonNull GradientView gradientViewTop,
            @NonNull Guideline guidelineBackgroundBottom,
            @NonNull Guideline guidelineBackgroundTop,
            @NonNull GrowthPhHeaderNoIconBigBinding headerLayout) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.ctaLayout = ctaLayout;
        this.gradientViewBottom = gradientViewBottom;
        this.gradientViewTop = gradientViewTop;
        this.guidelineBackgroundBottom = guidelineBackgroundBottom;
        this.guidelineBackgroundTop = guidelineBackgroundTop;
        this.headerLayout = headerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GrowthActivityPremiumLayout6Binding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to calling the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrowthActivityPremiumLayout6Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout parameters. The root is added with addView
        // below when requested, so the parent must be non-null in that case.
        View root = inflater.inflate(R.layout.growth_activity_premium_layout6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GrowthActivityPremiumLayout6Binding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            id = R.id.btnClose;
            // Lookups run in this order: btnClose, cta_layout, gradientViewBottom,
            // gradientViewTop, guidelineBackgroundBottom, guidelineBackgroundTop, header_layout.
            // That order decides which id is reported when several are missing.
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

            id = R.id.gradientViewBottom;
            GradientView gradientViewBottom = ViewBindings.findChildViewById(rootView, id);
            if (gradientViewBottom == null) {
                break missingId;
            }

            id = R.id.gradientViewTop;
            GradientView gradientViewTop = ViewBindings.findChildViewById(rootView, id);
            if (gradientViewTop == null) {
                break missingId;
            }

            id = R.id.guidelineBackgroundBottom;
            Guideline guidelineBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBackgroundBottom == null) {
                break missingId;
            }

            id = R.id.guidelineBackgroundTop;
            Guideline guidelineBackgroundTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBackgroundTop == null) {
                break missingId;
            }

            id = R.id.header_layout;
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // The nested header binding is created before the final cast, so a header whose own
            // children are missing throws from that binding instead.
            GrowthPhHeaderNoIconBigBinding binding_headerLayout = GrowthPhHeaderNoIconBigBinding.bind(headerLayout);

            // The root is cast to ConstraintLayout; a layout with another root type throws
            // ClassCastException here.
            return new GrowthActivityPremiumLayout6Binding((ConstraintLayout) rootView,
                    binding_btnClose, binding_ctaLayout, gradientViewBottom, gradientViewTop,
                    guidelineBackgroundBottom, guidelineBackgroundTop, binding_headerLayout);
        }
        // getResourceName turns the stored int id into its package:type/entry name, so the message
        // is readable rather than numeric.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
