/*
 * Binds the views of growth_activity_relaunch_layout8 to final, typed fields that callers read
 * after construction. A root comes either from an inflate overload or from the caller, and bind
 * resolves the required children beneath it in a fixed sequence. Construction happens only inside
 * bind, so no instance exists with a missing child. The close button and header are exposed as
 * nested bindings of their own layouts.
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

public final class GrowthActivityRelaunchLayout8Binding implements ViewBinding {
    /**
     * Returned as is by getRoot. Its type is fixed by the cast in bind.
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
     * Private so that bind is the only path to an instance. Two parameters are TextViews, so their
     * order must match the call in bind.
     */
    private GrowthActivityRelaunchLayout8Binding(@NonNull ConstraintLayout constraintLayout, @NonNull GrowthCloseXButtonBinding growthCloseXButtonBinding, @NonNull OfferCtaButton offerCtaButton, @NonNull PhHeaderNoIconBigBinding phHeaderNoIconBigBinding, @NonNull TextView textView, @NonNull ProgressBar progressBar, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.closeButton = growthCloseXButtonBinding;
        this.ctaButtonContainer = offerCtaButton;
        this.headerLayout = phHeaderNoIconBigBinding;
        this.premiumSubscriptionInfo = textView;
        this.relaunchPremiumProgress = progressBar;
        this.relaunchPremiumTextPrice = textView2;
    }

    /**
     * Here id itself is reassigned before each lookup. When a lookup returns null, control falls
     * through to the throw with id still naming that child. For example, a missing
     * premium_subscription_info yields a message naming premium_subscription_info. A child of the
     * wrong class causes ClassCastException, not this message.
     */
    @NonNull
    public static GrowthActivityRelaunchLayout8Binding bind(@NonNull View view) {
        int id = R.id.close_button;
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            // Wraps the close-button child in its own binding before the rest are checked.
            GrowthCloseXButtonBinding bind = GrowthCloseXButtonBinding.bind(findChildViewById);
            id = R.id.ctaButtonContainer;
            OfferCtaButton offerCtaButton = (OfferCtaButton) ViewBindings.findChildViewById(view, id);
            if (offerCtaButton != null) {
                id = R.id.header_layout;
                View findChildViewById2 = ViewBindings.findChildViewById(view, id);
                if (findChildViewById2 != null) {
                    PhHeaderNoIconBigBinding bind2 = PhHeaderNoIconBigBinding.bind(findChildViewById2);
                    id = R.id.premium_subscription_info;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.relaunch_premium_progress;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (progressBar != null) {
                            id = R.id.relaunch_premium_text_price;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                // Requires the root element of the layout to be a
                                // ConstraintLayout.
                                return new GrowthActivityRelaunchLayout8Binding((ConstraintLayout) view, bind, offerCtaButton, bind2, textView, progressBar, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Uses no parent, so the root's layout_* attributes have nothing to apply against.
     */
    @NonNull
    public static GrowthActivityRelaunchLayout8Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates unattached so the returned view is the layout's root and not the parent. The parent
     * is used only for layout params, then added to explicitly. A true z with a null viewGroup
     * cannot succeed.
     */
    @NonNull
    public static GrowthActivityRelaunchLayout8Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.growth_activity_relaunch_layout8, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
