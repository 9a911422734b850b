/*
 * Loads one rewarded ad at a time through the Google Mobile Ads SDK and shows it on request,
 * tracking progress in a RewardedAdState held by each instance. loadAd starts a request only when
 * the config mode is not OFF, AdUtil.isAppPro is false, the state is Idle or Failed and the ad
 * unit string is not blank. The load callback then moves the state to Loaded or Failed. show swaps
 * Loaded for Showing and forwards the SDK's full-screen events to the caller's callback; dismissal
 * or a show failure resets the state to Idle and loads the next ad at once.
 */
package com.elvalia.adlib.formats.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.elvalia.adlib.AdUtil
import com.elvalia.adlib.EventHelper
import com.elvalia.adlib.R
import com.elvalia.adlib.shortMediationName
import com.elvalia.adlib.model.AdConfig
import com.elvalia.adlib.model.AdRewardedInterstitialMode
import com.elvalia.errorreporterlib.LyrebirdErrorReporter

private const val TAG = "AdManager - AdRewarded"

class AdRewarded(
    private val appContext: Context,
    private val adConfig: AdConfig
) {

    /**
     * Starts Idle so the first loadAd call may send a request.
     */
    private var adLoadingState: RewardedAdState = RewardedAdState.Idle
    /**
     * Runs the SDK load calls on the main thread, whichever thread loadAd or hasAd is called from.
     */
    private val mainThreadHandler = Handler(Looper.getMainLooper())
    /**
     * Set in show and cleared after dismissal or show failure, so a caller's callback is never
     * invoked for a later ad.
     */
    private var callBack: FullScreenContentCallback? = null

    /**
     * Revenue is reported only while the state is Loaded or Showing; if dismissal has already
     * reset it to Idle, the event is dropped.
     */
    private val paidEventListener = OnPaidEventListener { adValue ->
        val rewardedAd = (adLoadingState as? RewardedAdState.AdExitState)?.rewardedAd ?: return@OnPaidEventListener

        EventHelper.sendAdRevenueEvent(
            appContext,
            "rewarded",
            rewardedAd.adUnitId,
            rewardedAd.responseInfo.shortMediationName(),
            adValue,
        )
    }

    private val fullScreenContentCallBack = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            callBack?.onAdDismissedFullScreenContent()
            callBack = null
            println("${TAG} : onAdDismissedFullScreenContent")
            AdUtil.lastTimeFullScreenAdShowed = System.currentTimeMillis()
            // The state must be reset to Idle before loadAd, because loadAd refuses to request
            // while the state is Showing.
            adLoadingState = RewardedAdState.Idle
            loadAd(appContext)
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            callBack?.onAdShowedFullScreenContent()
            println("${TAG} : onAdShowedFullScreenContent")
            AdUtil.lastTimeFullScreenAdShowed = System.currentTimeMillis()
        }

        override fun onAdImpression() {
            super.onAdImpression()
            callBack?.onAdImpression()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            callBack?.onAdFailedToShowFullScreenContent(adError)
            callBack = null
            LyrebirdErrorReporter.report(
                Throwable("${TAG} : ${adError.message}")
            )
            // Same reset-then-reload order as on dismissal, so a failed show is replaced by a
            // fresh request.
            adLoadingState = RewardedAdState.Idle
            loadAd(appContext)
        }
    }

    private val rewardedInterstitialAdLoadCallback = object : RewardedAdLoadCallback() {
        override fun onAdLoaded(ad: RewardedAd) {
            println("${TAG} : onAdLoaded")
            // Both listeners are attached before the state becomes Loaded, so any ad that show can
            // reach already has them.
            ad.fullScreenContentCallback = fullScreenContentCallBack
            ad.onPaidEventListener = paidEventListener
            adLoadingState = RewardedAdState.Loaded(ad)
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            println("${TAG} : onAdFailedToLoad")
            // Failed lets the next loadAd or hasAd call retry; no retry is scheduled here.
            adLoadingState = RewardedAdState.Failed
        }
    }

    fun show(
        activity: Activity,
        fullScreenContentCallback: FullScreenContentCallback?,
        rewardListener: OnUserEarnedRewardListener? = null,
    ) {
        // When the mode is OFF or no ad is Loaded, show returns without calling either listener.
        if (adConfig.adRewardedInterstitialMode == AdRewardedInterstitialMode.OFF.value) {
            println("${TAG} : AdRewardedInterstitialMode is off, so rewarded interstitial ads will not be showed")
            return
        }

        (adLoadingState as? RewardedAdState.Loaded)?.let { adLoadedState ->
            AdUtil.lastTimeFullScreenAdShowed = System.currentTimeMillis()
            callBack = fullScreenContentCallback
            val rewardedAd = adLoadedState.rewardedAd
            AdUtil.registerAdUnitId(rewardedAd.adUnitId, activity.javaClass.simpleName)
            // Marked Showing before the SDK call, so a loadAd triggered meanwhile (e.g. through
            // hasAd) is refused while this ad is on screen.
            adLoadingState = RewardedAdState.Showing(rewardedAd)
            rewardedAd.show(activity) { userEarnedReward ->
                rewardListener?.onUserEarnedReward(userEarnedReward)
            }
        }
    }

    fun loadAd(context: Context) {
        if (adConfig.adRewardedInterstitialMode == AdRewardedInterstitialMode.OFF.value) {
            println("$TAG : AdRewardedInterstitialMode is off, so rewarded interstitial ads will not be loaded")
            return
        }

        if (AdUtil.isAppPro(appContext) || !adLoadingState.ableRequestNewAd()) {
            return
        }

        // A blank resource value skips the request and leaves the state unchanged.
        val adUnitId = appContext.getString(R.string.bidding_rewarded)
        if (adUnitId.isBlank()) {
            return
        }

        // Set synchronously, before the posted load runs, so a second call made before it runs
        // finds Loading and returns.
        adLoadingState = RewardedAdState.Loading

        val adRequest = AdRequest
            .Builder()
            .build()

        mainThreadHandler.post {
            RewardedAd.load(
                context,
                adUnitId,
                adRequest,
                rewardedInterstitialAdLoadCallback
            )
        }
    }

    /**
     * Returns the current state at once; the posted load cannot change this result. For example, a
     * first call in Idle returns false and only queues a request, and a call made after onAdLoaded
     * returns true.
     */
    fun hasAd(): Boolean {
        if (adLoadingState !is RewardedAdState.Loaded) {
            mainThreadHandler.post {
                loadAd(appContext)
            }
        }

        return adLoadingState is RewardedAdState.Loaded
    }

}
