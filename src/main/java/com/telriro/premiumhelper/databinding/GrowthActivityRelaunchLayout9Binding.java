/*
 * Maps growth_activity_relaunch_layout9 onto typed, final references, using the same flow as the
 * other relaunch bindings. Inflation or a caller-supplied root feeds bind, which walks the
 * required children one id at a time. Any absence stops the walk with an exception. The
 * constructor is private, so every instance holds a full set of non-null views. Two included
 * layouts, the close button and the header, are reached through their own binding classes.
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

public final class GrowthActivityRelaunchLayout9Binding implements ViewBinding {
    /**
     * Exposed only through getRoot. It holds the root that bind cast to ConstraintLayout.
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
     * Only bind calls this, and only after all six children are found. The text-view parameters
     * share a type, so keep their order aligned with bind.
     */
    private GrowthActivityRelaunchLayout9Binding(@NonNull ConstraintLayout constraintLayout, @NonNull GrowthCloseXButtonBinding growthCloseXButtonBinding, @NonNull OfferCtaButton offerCtaButton, @NonNull PhHeaderNoIconBigBinding phHeaderNoIconBigBinding, @NonNull TextView textView, @NonNull ProgressBar progressBar, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.closeButton = growthCloseXButtonBinding;
        this.ctaButtonContainer = offerCtaButton;
        this.headerLayout = phHeaderNoIconBigBinding;
        this.premiumSubscriptionInfo = textView;
        this.relaunchPremiumProgress = progressBar;
        this.relaunchPremiumTextPrice = textView2;
    }

    /**
     * id is overwritten with each id just before it is looked up. A null result skips every
     * remaining branch and reaches the throw with id still set to the child that was not found. If
     * relaunch_premium_text_price is missing, for instance, the message names it.
     */
    @NonNull
    public static GrowthActivityRelaunchLayout9Binding bind(@NonNull View view) {
        int id = R.id.close_button;
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            // The included close-button layout is wrapped by its binding before the later lookups.
            GrowthCloseXButtonBinding bind = GrowthCloseXButtonBinding.bind(findChildViewById);
            id = R.id.ctaButtonContainer;
            OfferCtaButton ctaButtonContainer = (OfferCtaButton) ViewBindings.findChildViewById(view, id);
            if (ctaButtonContainer != null) {
                id = R.id.header_layout;
                View findChildViewById2 = ViewBindings.findChildViewById(view, id);
                if (findChildViewById2 != null) {
                    PhHeaderNoIconBigBinding bind2 = PhHeaderNoIconBigBinding.bind(findChildViewById2);
                    id = R.id.premium_subscription_info;
                    TextView premiumSubscriptionInfo = (TextView) ViewBindings.findChildViewById(view, id);
                    if (premiumSubscriptionInfo != null) {
                        id = R.id.relaunch_premium_progress;
                        ProgressBar relaunchPremiumProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (relaunchPremiumProgress != null) {
                            id = R.id.relaunch_premium_text_price;
                            TextView relaunchPremiumTextPrice = (TextView) ViewBindings.findChildViewById(view, id);
                            if (relaunchPremiumTextPrice != null) {
                                // Casting the root assumes the layout's outer element is a
                                // ConstraintLayout. Any other class fails here with
                                // ClassCastException.
                                return new GrowthActivityRelaunchLayout9Binding((ConstraintLayout) view, bind, ctaButtonContainer, bind2, premiumSubscriptionInfo, relaunchPremiumProgress, relaunchPremiumTextPrice);
                            }
                        }
                    }
                }
            }
        }
        // Converts the numeric id to a resource name so the failure message is readable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * No parent is given, so layout params from the root's attributes are not generated.
     */
    @NonNull
    public static GrowthActivityRelaunchLayout9Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * attachToRoot is always false here, so bind sees the inflated root. Adding to viewGroup is a
     * separate step that requires it to be non-null when z is true.
     */
    @NonNull
    public static GrowthActivityRelaunchLayout9Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.growth_activity_relaunch_layout9, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
