/*
 * Gives typed access to the children of growth_activity_relaunch_layout7: two nested bindings plus
 * a CTA container, a progress bar and two text views. Callers either inflate the layout through
 * one of the inflate overloads or pass an existing root to bind. Both routes end in bind, which
 * checks each child in turn and fails fast if one is absent. The resulting object is immutable and
 * simply holds the views it was built with.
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

public final class GrowthActivityRelaunchLayout7Binding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which returns the cast root unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GrowthCloseXButtonBinding closeButton;

    @NonNull
    public final OfferCtaButton ctaButtonContainer;

    @NonNull
    public final PhHeaderNoIconBigBinding headerLayout;

    @NonNull
    public final TextView premiumSubscriptionInfo;

    @NonNull
    public final ProgressBar relaunchPremiumProgress;

    @NonNull
    public final TextView relaunchPremiumTextPrice;

    /**
     * Called only once every child has been found. premiumSubscriptionInfo and
     * relaunchPremiumTextPrice are both TextViews, so keep the argument order in step with bind.
     */
    private GrowthActivityRelaunchLayout7Binding(@NonNull ConstraintLayout constraintLayout, @NonNull GrowthCloseXButtonBinding growthCloseXButtonBinding, @NonNull OfferCtaButton offerCtaButton, @NonNull PhHeaderNoIconBigBinding phHeaderNoIconBigBinding, @NonNull TextView textView, @NonNull ProgressBar progressBar, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.closeButton = growthCloseXButtonBinding;
        this.ctaButtonContainer = offerCtaButton;
        this.headerLayout = phHeaderNoIconBigBinding;
        this.premiumSubscriptionInfo = textView;
        this.relaunchPremiumProgress = progressBar;
        this.relaunchPremiumTextPrice = textView2;
    }

    /**
     * Checks children in this order: close_button, ctaButtonContainer, header_layout,
     * premium_subscription_info, relaunch_premium_progress, relaunch_premium_text_price. childId
     * holds the id of the lookup that just ran. If, say, the progress bar is missing, childId
     * becomes id and the message names relaunch_premium_progress.
     */
    @NonNull
    public static GrowthActivityRelaunchLayout7Binding bind(@NonNull View view) {
        int id = R.id.close_button;
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            // The included close-button layout gets its own binding before the remaining lookups
            // run.
            GrowthCloseXButtonBinding bind = GrowthCloseXButtonBinding.bind(findChildViewById);
            int childId = R.id.ctaButtonContainer;
            OfferCtaButton offerCtaButton = (OfferCtaButton) ViewBindings.findChildViewById(view, childId);
            if (offerCtaButton != null) {
                childId = R.id.header_layout;
                View findChildViewById2 = ViewBindings.findChildViewById(view, childId);
                if (findChildViewById2 != null) {
                    PhHeaderNoIconBigBinding bind2 = PhHeaderNoIconBigBinding.bind(findChildViewById2);
                    childId = R.id.premium_subscription_info;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, childId);
                    if (textView != null) {
                        childId = R.id.relaunch_premium_progress;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, childId);
                        if (progressBar != null) {
                            childId = R.id.relaunch_premium_text_price;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, childId);
                            if (textView2 != null) {
                                // Casting the root fails if the layout's top element is not a
                                // ConstraintLayout.
                                return new GrowthActivityRelaunchLayout7Binding((ConstraintLayout) view, bind, offerCtaButton, bind2, textView, progressBar, textView2);
                            }
                        }
                    }
                }
            }
            id = childId;
        }
        // Missing children surface as NullPointerException carrying the resource name, not as a
        // null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static GrowthActivityRelaunchLayout7Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passing false to LayoutInflater keeps the returned view as the layout root, which bind
     * needs. Attaching is done separately and needs a non-null viewGroup.
     */
    @NonNull
    public static GrowthActivityRelaunchLayout7Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.growth_activity_relaunch_layout7, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
