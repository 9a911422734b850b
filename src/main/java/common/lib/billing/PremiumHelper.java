package common.lib.billing;

import android.content.Context;

/** Whether the user has paid, as the PremiumHelper SDK reports it. */
public final class PremiumHelper {
    private PremiumHelper() {
    }

    public static boolean isPremium(Context context) {
        return com.telriro.premiumhelper.PremiumHelper.getInstance().hasActivePurchase();
    }
}
