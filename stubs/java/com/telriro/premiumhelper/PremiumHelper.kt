// Stand-in for the PremiumHelper SDK (com.telriro.premiumhelper.PremiumHelper), a private SDK that
// no registry serves: paywall, billing, ads, rating, consent, support and analytics. Only the
// members that common_libs' PhUtilsKt calls are here. It answers unpaid: no purchase is active,
// and no paywall, ad, rate, consent, privacy policy or terms screen is ever shown (they are the SDK's
// own screens). Sharing the app and contacting support hand on to the system's share sheet and
// email draft.
package com.telriro.premiumhelper

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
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
        /** An email draft, with the app's name as its subject; the user picks the address. */
        fun sendEmail(activity: Activity) {
            val appName = activity.applicationInfo.loadLabel(activity.packageManager).toString()
            activity.startActivity(
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, appName)
            )
        }
    }

    class ShareApi {
        /** The system's share sheet with the app's store link. */
        fun shareApp(activity: Activity) {
            val send = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "market://details?id=${activity.packageName}")
            activity.startActivity(Intent.createChooser(send, null))
        }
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
