/*
 * Wraps the view tree of growth_activity_relaunch_layout6 in typed, non-null references so callers
 * can reach its children without looking them up. Either inflate overload builds the tree and
 * hands its root to bind, or a caller passes an existing root to bind directly. bind finds each
 * required child by id in a fixed order and creates the instance only when all of them are
 * present. Every field is final and set once in the private constructor. The close button and the
 * header are held as their own bindings, not as raw views.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.offerabtest.GradientView;
import com.telriro.offerabtest.OfferCtaButton;
import com.telriro.premiumhelper.R;

public final class GrowthActivityRelaunchLayout6Binding implements ViewBinding {

    /**
     * Typed as ConstraintLayout because bind casts the incoming root to that class. getRoot
     * returns this exact object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Built by wrapping the child found under close_button in its own binding.
     */
    @NonNull
    public final GrowthCloseXButtonBinding closeButton;

    @NonNull
    public final OfferCtaButton ctaButtonContainer;

    @NonNull
    public final GradientView gradientViewBottom;

    @NonNull
    public final GradientView gradientViewTop;

    /**
     * Both guidelines are required. bind fails if either id is absent, even though a Guideline
     * draws nothing.
     */
    @NonNull
    public final Guideline guidelineBackgroundBottom;

    @NonNull
    public final Guideline guidelineBackgroundTop;

    @NonNull
    public final PhHeaderNoIconBigBinding headerLayout;

    @NonNull
    public final TextView premiumSubscriptionInfo;

    @NonNull
    public final ProgressBar relaunchPremiumProgress;

    @NonNull
    public final TextView relaunchPremiumTextPrice;

    /**
     * Reached only from bind, after every lookup has succeeded. The argument order must match the
     * call in bind. The two GradientViews, the two Guidelines and the two TextViews share types,
     * so a swap would still compile and silently misassign fields.
     */
    private GrowthActivityRelaunchLayout6Binding(@NonNull ConstraintLayout constraintLayout, @NonNull GrowthCloseXButtonBinding growthCloseXButtonBinding, @NonNull OfferCtaButton offerCtaButton, @NonNull GradientView gradientView, @NonNull GradientView gradientView2, @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull PhHeaderNoIconBigBinding phHeaderNoIconBigBinding, @NonNull TextView textView, @NonNull ProgressBar progressBar, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.closeButton = growthCloseXButtonBinding;
        this.ctaButtonContainer = offerCtaButton;
        this.gradientViewBottom = gradientView;
        this.gradientViewTop = gradientView2;
        this.guidelineBackgroundBottom = guideline;
        this.guidelineBackgroundTop = guideline2;
        this.headerLayout = phHeaderNoIconBigBinding;
        this.premiumSubscriptionInfo = textView;
        this.relaunchPremiumProgress = progressBar;
        this.relaunchPremiumTextPrice = textView2;
    }

    /**
     * Stops at the first child that is missing. childId follows the lookup in progress, and on
     * failure it is copied into id so the exception names that view. For example, if header_layout
     * is absent, the message reports header_layout. If close_button is missing, id keeps its first
     * value. A child that exists but has the wrong class raises ClassCastException instead.
     */
    @NonNull
    public static GrowthActivityRelaunchLayout6Binding bind(@NonNull View view) {
        int id = R.id.close_button;
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            GrowthCloseXButtonBinding bind = GrowthCloseXButtonBinding.bind(findChildViewById);
            int childId = R.id.ctaButtonContainer;
            OfferCtaButton offerCtaButton = (OfferCtaButton) ViewBindings.findChildViewById(view, childId);
            if (offerCtaButton != null) {
                childId = R.id.gradientViewBottom;
                GradientView gradientView = (GradientView) ViewBindings.findChildViewById(view, childId);
                if (gradientView != null) {
                    childId = R.id.gradientViewTop;
                    GradientView gradientView2 = (GradientView) ViewBindings.findChildViewById(view, childId);
                    if (gradientView2 != null) {
                        childId = R.id.guidelineBackgroundBottom;
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, childId);
                        if (guideline != null) {
                            childId = R.id.guidelineBackgroundTop;
                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, childId);
                            if (guideline2 != null) {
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
                                                // This cast requires the top element of the layout
                                                // to be a ConstraintLayout.
                                                return new GrowthActivityRelaunchLayout6Binding((ConstraintLayout) view, bind, offerCtaButton, gradientView, gradientView2, guideline, guideline2, bind2, textView, progressBar, textView2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Runs only when a lookup after close_button returned null. It passes that id on to
            // the message below.
            id = childId;
        }
        // getResourceName turns the numeric id into a readable resource name for the error text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so layout_* attributes on the root element have no parent to
     * resolve against.
     */
    @NonNull
    public static GrowthActivityRelaunchLayout6Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false and adds the view by hand. Because of this, bind always
     * receives the layout's own root, not the parent that LayoutInflater would return when
     * attaching. The parent still supplies layout params. When z is true, viewGroup must be
     * non-null.
     */
    @NonNull
    public static GrowthActivityRelaunchLayout6Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.growth_activity_relaunch_layout6, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
