/*
 * Binds the premium screen's layout to typed fields for its close button, call-to-action
 * container, feature pager, gradient background, bottom guideline and header. Either inflate
 * overload inflates the layout resource and passes the new root to bind. bind looks up each
 * required child by id under that root, wraps the three included sections in their own bindings,
 * and builds the instance through the private constructor. All fields are final and set only
 * there, so a binding stays tied to the view tree it was built from.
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

import com.telriro.offerabtest.FeatureTablePager;
import com.telriro.offerabtest.GradientView;
import com.telriro.premiumhelper.R;

public final class GrowthActivityPremiumLayout4Binding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which returns it typed as ConstraintLayout rather
     * than plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the nested binding for the included close-button section, not a view; the button
     * itself is that binding's own btnClose field.
     */
    @NonNull
    public final GrowthCloseXButtonBinding btnClose;

    @NonNull
    public final GrowthPhCtaContainerBinding ctaLayout;

    @NonNull
    public final FeatureTablePager featuresLayout;

    @NonNull
    public final GradientView gradientView;

    @NonNull
    public final Guideline guidelineBackgroundBottom;

    @NonNull
    public final GrowthPhHeaderNoIconBinding headerLayout;

    private GrowthActivityPremiumLayout4Binding(@NonNull ConstraintLayout rootView,
            @NonNull GrowthCloseXButtonBinding btnClose,
            @NonNull GrowthPhCtaContainerBinding ctaLayout,
            @NonNull FeatureTablePager featuresLayout, @NonNull GradientView gradientView,
            @NonNull Guideline guidelineBackgroundBottom,
            @NonNull GrowthPhHeaderNoIconBinding headerLayout) {
        this.rootView = rootView;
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
    public static GrowthActivityPremiumLayout4Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is left detached
        // for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrowthActivityPremiumLayout4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout parameters for the root.
        // Attaching is done by addView below, so bind receives the inflated layout root and not
        // the parent. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.growth_activity_premium_layout4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GrowthActivityPremiumLayout4Binding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            id = R.id.btnClose;
            // Included sections are found as plain View and handed to the nested binding's bind,
            // which checks that section's own children and can throw its own missing-view error
            // first.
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

            id = R.id.features_layout;
            FeatureTablePager featuresLayout = ViewBindings.findChildViewById(rootView, id);
            if (featuresLayout == null) {
                break missingId;
            }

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

            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // type fails here with ClassCastException, after every child was already found.
            return new GrowthActivityPremiumLayout4Binding((ConstraintLayout) rootView,
                    binding_btnClose, binding_ctaLayout, featuresLayout, gradientView,
                    guidelineBackgroundBottom, binding_headerLayout);
        }
        // id still holds the last id tried, so the message names the first missing view in lookup
        // order. For example, if only features_layout is absent, the message ends with its full
        // resource name in the package:id/features_layout form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
