package app.core.billing;

import android.content.Context;

import com.telriro.premiumhelper.PremiumHelper;

/** The face camera's purchase state, as the PremiumHelper SDK reports it. */
public final class Purchases {
    /** True when ads are switched off for every user; they are not. */
    public static boolean adsDisabled = false;

    private Purchases() {
    }

    public static boolean isPremium(Context context) {
        return PremiumHelper.getInstance().hasActivePurchase();
    }
}
