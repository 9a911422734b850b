/*
 * Provides typed, final references into growth_activity_startlikepro_layout10: two nested
 * bindings, a CTA container, a progress bar and four text views. One of the inflate overloads or a
 * caller-supplied root reaches bind, which looks up each required child in a fixed order. bind
 * throws as soon as one child is missing, so a constructed binding never holds a null view.
 * Nothing is mutated after construction.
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

public final class GrowthActivityStartlikeproLayout10Binding implements ViewBinding {

    /**
     * Returned by getRoot. It is a ConstraintLayout only because bind casts the root to that
     * class.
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
    public final TextView startLikeProPriceText;

    @NonNull
    public final ProgressBar startLikeProProgress;

    @NonNull
    public final TextView startLikeProTermsText;

    /**
     * Typed as a TextView even though the id suggests a button. bind casts to TextView, so
     * whatever view sits at this id in the layout must be a TextView or a subclass of it.
     */
    @NonNull
    public final TextView startLikeProTryLimitedButton;

    /**
     * Four parameters are TextViews, in the order: subscription info, price text, terms text,
     * try-limited button. The progress bar sits between the second and third. A swap among the
     * text views would compile, so keep this order matched to bind.
     */
    private GrowthActivityStartlikeproLayout10Binding(@NonNull ConstraintLayout constraintLayout, @NonNull GrowthCloseXButtonBinding growthCloseXButtonBinding, @NonNull OfferCtaButton offerCtaButton, @NonNull PhHeaderNoIconBigBinding phHeaderNoIconBigBinding, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ProgressBar progressBar, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.closeButton = growthCloseXButtonBinding;
        this.ctaButtonContainer = offerCtaButton;
        this.headerLayout = phHeaderNoIconBigBinding;
        this.premiumSubscriptionInfo = textView;
        this.startLikeProPriceText = textView2;
        this.startLikeProProgress = progressBar;
        this.startLikeProTermsText = textView3;
        this.startLikeProTryLimitedButton = textView4;
    }

    /**
     * The lookup order is close_button, ctaButtonContainer, header_layout,
     * premium_subscription_info, start_like_pro_price_text, start_like_pro_progress,
     * start_like_pro_terms_text, start_like_pro_try_limited_button. childId records the id being
     * tried, so that on failure it becomes id. For example, a missing start_like_pro_terms_text
     * produces a message naming that id.
     */
    @NonNull
    public static GrowthActivityStartlikeproLayout10Binding bind(@NonNull View view) {
        int id = R.id.close_button;
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            // The included close-button layout is wrapped in its own binding first.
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
                        childId = R.id.start_like_pro_price_text;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, childId);
                        if (textView2 != null) {
                            childId = R.id.start_like_pro_progress;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, childId);
                            if (progressBar != null) {
                                childId = R.id.start_like_pro_terms_text;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, childId);
                                if (textView3 != null) {
                                    childId = R.id.start_like_pro_try_limited_button;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, childId);
                                    if (textView4 != null) {
                                        // The outer element of the layout must be a
                                        // ConstraintLayout for this cast to succeed.
                                        return new GrowthActivityStartlikeproLayout10Binding((ConstraintLayout) view, bind, offerCtaButton, bind2, textView, textView2, progressBar, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only reached when some lookup after close_button failed. It moves the failing id
            // into id for the message.
            id = childId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static GrowthActivityStartlikeproLayout10Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false so the value passed to bind is the layout's root, not the
     * parent. The parent still informs layout params. Attaching is manual and needs a non-null
     * viewGroup when z is true.
     */
    @NonNull
    public static GrowthActivityStartlikeproLayout10Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.growth_activity_startlikepro_layout10, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
