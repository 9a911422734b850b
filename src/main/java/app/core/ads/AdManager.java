package app.core.ads;

import android.app.Activity;

import com.telriro.ads.FullscreenAdRequestCallback;
import com.telriro.premiumhelper.PremiumHelper;

/** The face camera's ad entry: interstitials go to the PremiumHelper SDK, which loads and shows them. */
public final class AdManager {
    public static String nativeExitAdId = "";
    public static String interstitialAdId = "";

    private AdManager() {
    }

    /** The SDK preloads its own interstitials; nothing is requested here. */
    public static void loadInterstitial(Activity activity) {
    }

    public static void showInterstitial(Activity activity, String adUnitId, String screenName) {
        PremiumHelper.getInstance().getAdsApi().getInterstitialsApi()
                .showInterstitialAd(activity, new FullscreenAdRequestCallback());
    }
}
