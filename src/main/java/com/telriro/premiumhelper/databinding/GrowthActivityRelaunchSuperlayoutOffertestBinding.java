/*
 * Binds growth_activity_relaunch_superlayout_offertest, whose root is a RelaunchSuperLayout. The
 * binding holds that root and no child references, so bind performs no child lookups.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.offerabtest.RelaunchSuperLayout;
import com.telriro.premiumhelper.R;

public final class GrowthActivityRelaunchSuperlayoutOffertestBinding implements ViewBinding {

    @NonNull
    private final RelaunchSuperLayout rootView;

    private GrowthActivityRelaunchSuperlayoutOffertestBinding(@NonNull RelaunchSuperLayout relaunchSuperLayout) {
        this.rootView = relaunchSuperLayout;
    }

    /**
     * Fails with "rootView" on null. A root that is not a RelaunchSuperLayout causes
     * ClassCastException.
     */
    @NonNull
    public static GrowthActivityRelaunchSuperlayoutOffertestBinding bind(@NonNull View view) {
        if (view != null) {
            return new GrowthActivityRelaunchSuperlayoutOffertestBinding((RelaunchSuperLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static GrowthActivityRelaunchSuperlayoutOffertestBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelaunchSuperLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates unattached so bind receives the layout root, not the parent. If z is true,
     * viewGroup must be non-null.
     */
    @NonNull
    public static GrowthActivityRelaunchSuperlayoutOffertestBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.growth_activity_relaunch_superlayout_offertest, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
