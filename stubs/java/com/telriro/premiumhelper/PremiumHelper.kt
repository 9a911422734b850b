// Stand-in for the PremiumHelper SDK (com.telriro.premiumhelper.PremiumHelper), a private SDK that
// no registry serves: paywall, billing, ads, rating, consent, support and analytics. Only the
// members that common_libs' PhUtilsKt calls are here. It answers unpaid: no purchase is active,
// and no paywall, ad, rate, consent or support screen is ever shown.
package com.telriro.premiumhelper

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.telriro.ads.FullscreenAdRequestCallback
import com.telriro.ads.rewarded.RewardedAdRequestCallback

class PremiumHelper private constructor() {

    val adsApi = AdsApi()
    val contactSupportApi = ContactSupportApi()
    val shareApi = ShareApi()
    val analytics = Analytics()
    val utils = Utils()

    /** No consent form is ever needed: no ad network is behind this stand-in. */
    val isConsentAvailable: Boolean = false

    /** Billing is not rebuilt: nothing is ever bought. */
    fun hasActivePurchase(): Boolean = false

    fun showPremiumOffering(activity: Activity, source: String) {}

    fun onHappyMoment(activity: AppCompatActivity, delay: Int) {}

    fun showTermsAndConditions(activity: AppCompatActivity) {}

    fun showPrivacyPolicy(activity: Activity) {}

    fun showRateDialog(fragmentManager: FragmentManager) {}

    fun showConsentDialog(activity: AppCompatActivity) {}

    fun ignoreNextAppStart() {}

    fun skipNextFragmentInterstitial() {}

    fun skipNextActivityInterstitial() {}

    fun skipNextTransitionInterstitial() {}

    class AdsApi {
        val interstitialsApi = InterstitialsApi()
        val rewardedApi = RewardedApi()
    }

    class InterstitialsApi {
        /** No ad is loaded, so none is shown. */
        fun showInterstitialAd(activity: Activity, callback: FullscreenAdRequestCallback) {}
    }

    class RewardedApi {
        /** No ad is loaded: the callback is closed at once and no reward is granted. */
        fun showRewardedAd(activity: Activity, callback: RewardedAdRequestCallback) {
            callback.onClosed()
        }
    }

    class ContactSupportApi {
        fun sendEmail(activity: Activity) {}
    }

    class ShareApi {
        fun shareApp(activity: Activity) {}
    }

    class Analytics {
        fun sendEvent(name: String, params: Bundle?) {}
    }

    class Utils {
        fun isOnMainProcess(context: Context): Boolean {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val pid = Process.myPid()
            return activityManager.runningAppProcesses
                ?.firstOrNull { it.pid == pid }?.processName == context.packageName
        }
    }

    companion object {
        private val instance = PremiumHelper()

        @JvmStatic
        fun getInstance(): PremiumHelper = instance
    }
}
