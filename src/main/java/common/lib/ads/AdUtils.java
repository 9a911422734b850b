package common.lib.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Ad settings and screen events of the face camera. */
public final class AdUtils {
    public static final String EVENT_SCREEN = "screen_view";

    private AdUtils() {
    }

    /** Ads are shown to every user who has not paid; the PremiumHelper SDK decides that. */
    public static boolean getAdConfig(Context context) {
        return !common.lib.billing.PremiumHelper.isPremium(context);
    }

    public static void logEvent(Activity activity, String event, String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        FirebaseAnalytics.getInstance(activity).logEvent(event, bundle);
    }
}
