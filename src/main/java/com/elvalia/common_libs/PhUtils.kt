/*
 * Wraps the PremiumHelper singleton in one object, so app code reaches purchases, ads, consent,
 * rating, sharing, support and analytics through single calls. Each method fetches
 * PremiumHelper.getInstance() at call time and forwards its arguments unchanged, and the object
 * holds no state besides event-name strings. Interstitial and rewarded ads are gated by
 * hasActivePurchase.
 */
package com.elvalia.common_libs

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.telriro.ads.FullscreenAdRequestCallback
import com.telriro.ads.rewarded.RewardedAdRequestCallback
import com.telriro.premiumhelper.PremiumHelper
import timber.log.Timber

object PhUtilsKt {

    fun hasActivePurchase(): Boolean {
        return PremiumHelper.getInstance().hasActivePurchase()
    }

    fun showPremiumOffering(activity: Activity, source: String = "") {
        PremiumHelper.getInstance().showPremiumOffering(activity, source)
    }

    /**
     * Logs the call, then requests an interstitial with a fresh default callback only when no
     * purchase is active; premium users get nothing.
     */
    fun showInterstitialAd(activity: Activity) {
        Timber.d("InterstitialAd: showInterstitialAd(): Activity=${activity.javaClass.simpleName}")
        if (!hasActivePurchase())
            PremiumHelper.getInstance().adsApi.interstitialsApi
                .showInterstitialAd(activity, FullscreenAdRequestCallback())
    }

    /**
     * This has the same purchase gate, but when a purchase is active the caller's callback is
     * never passed on, so a caller waiting on it gets no signal from here.
     */
    fun showInterstitialAd(activity: Activity, fullscreenAdRequestCallback: FullscreenAdRequestCallback) {
        Timber.d("InterstitialAd: showInterstitialAd(): Activity=${activity.javaClass.simpleName}")
        if (!hasActivePurchase())
            PremiumHelper.getInstance().adsApi.interstitialsApi
                .showInterstitialAd(activity, fullscreenAdRequestCallback)
    }

    /**
     * The default delay of 500 is forwarded unchanged, and unlike the ad methods there is no
     * purchase check.
     */
    fun onHappyMoment(appCompatActivity: AppCompatActivity, delay: Int = 500) {
        Timber.d("onHappyMoment: Activity=${appCompatActivity.javaClass.simpleName}")
        PremiumHelper.getInstance().onHappyMoment(appCompatActivity, delay)
    }

    fun showTermsAndConditions(appCompatActivity: AppCompatActivity) {
        PremiumHelper.getInstance().showTermsAndConditions(appCompatActivity)
    }

    fun sendEmail(activity: Activity) {
        PremiumHelper.getInstance().contactSupportApi.sendEmail(activity)
    }

    fun shareMyApp(activity: Activity) {
        PremiumHelper.getInstance().shareApi.shareApp(activity)
    }

    fun ignoreNextAppStart() {
        PremiumHelper.getInstance().ignoreNextAppStart()
    }

    fun showPrivacyPolicy(activity: Activity) {
        PremiumHelper.getInstance().showPrivacyPolicy(activity)
    }

    fun showRateDialog(fm: FragmentManager) {
        PremiumHelper.getInstance().showRateDialog(fm)
    }

    /**
     * Rewarded ads share the purchase gate, so for a premium user rewardedAdCallback is dropped
     * and any reward logic tied to it does not run from this path.
     */
    fun showRewardedAd(activity: Activity, rewardedAdCallback: RewardedAdRequestCallback) {
        Timber.d("InterstitialAd: showRewardedAd(): Activity=${activity.javaClass.simpleName}")
        if (!hasActivePurchase())
            PremiumHelper.getInstance().adsApi.rewardedApi
                .showRewardedAd(activity, rewardedAdCallback)
    }

    @JvmField
    val photoSavedEvent = "photo_saved"
    @JvmField
    val downloadScreenEvent = "download_screen"
    @JvmField
    val manageScreenEvent = "manage_screen"
    const val FACE_FILTER_APP_ID = "com.elvalia.colorizer.lite"

    /**
     * Sends the event with a null second argument, so no parameters are attached here.
     */
    fun sendAnalyticsEvent(event: String) {
        PremiumHelper.getInstance().analytics.sendEvent(event, null)
    }

    /**
     * Sends only when context is non-null and its packageName equals applicationId exactly;
     * passing FACE_FILTER_APP_ID sends only from the com.elvalia.colorizer.lite build, and a null
     * context does nothing.
     */
    fun sendEventByAppId(
        context: Context?,
        applicationId: String,
        event: String
    ) {
        if (context != null) {
            if (context.packageName == applicationId) {
                sendAnalyticsEvent(event)
            }
        }
    }

    /**
     * These three skip calls only forward to PremiumHelper, which decides what each one
     * suppresses.
     */
    fun skipNextFragmentInterstitial() {
        PremiumHelper.getInstance().skipNextFragmentInterstitial()
    }

    fun skipNextActivityInterstitial() {
        PremiumHelper.getInstance().skipNextActivityInterstitial()
    }

    fun skipNextTransitionInterstitial() {
        PremiumHelper.getInstance().skipNextTransitionInterstitial()
    }

    fun isOnMainProcess(context: Context): Boolean {
        return PremiumHelper.getInstance().utils.isOnMainProcess(context)
    }

    fun isConsentAvailable() : Boolean {
        return PremiumHelper.getInstance().isConsentAvailable
    }

    fun showConsentDialog(appCompatActivity: AppCompatActivity) {
        PremiumHelper.getInstance().showConsentDialog(appCompatActivity)
    }
}
