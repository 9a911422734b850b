/*
 * Keeps at most one interstitial ad and moves it through the states in InterstitialAdState, which
 * every method and callback here reads and writes. loadAd starts a request only from Idle or
 * FailedToLoad. The load callback attaches the content and revenue listeners and stores the ad as
 * Loaded. show displays a Loaded or FailedToShowed ad and marks it Showing, and forwards each
 * full-screen event to the caller's callback. Dismissal resets the state to Idle and loads the
 * next ad; a failed show keeps the same ad for a retry.
 */
package com.elvalia.adlib.formats.inter

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.elvalia.adlib.AdUtil
import com.elvalia.adlib.EventHelper
import com.elvalia.adlib.R
import com.elvalia.adlib.shortMediationName
import com.elvalia.adlib.model.AdConfig
import com.elvalia.adlib.model.AdInterstitialMode
import com.elvalia.errorreporterlib.LyrebirdErrorReporter
import java.util.ArrayList

private const val TAG = "AdManager - AdInterstitial"

internal class AdInterstitial(
    private val appContext: Context,
    private val adConfig: AdConfig,
    private val adBlockActivities: ArrayList<Class<out Activity>>
) {

    /**
     * Lets hasAd queue loadAd on the main thread instead of loading inside the check.
     */
    private val mainThreadHandler = Handler(Looper.getMainLooper())

    // INTERSTITIAL AD STATE
    private var interstitialAdState: InterstitialAdState = InterstitialAdState.Idle

    // Revenue tracking
    private val paidEventListener = OnPaidEventListener { adValue ->
        val interstitialAdExitState = interstitialAdState as? InterstitialAdState.AdExitState
        // Revenue is reported only while the state holds an ad (Loaded, Showing or
        // FailedToShowed); in Idle, Loading or FailedToLoad the event is dropped.
        interstitialAdExitState?.interstitialAd?.let {
            EventHelper.sendAdRevenueEvent(
                context = appContext,
                adTypeCode = "inter",
                adUnitId = it.adUnitId,
                mediationName = it.responseInfo.shortMediationName(),
                adValue = adValue
            )
        }
    }

    /**
     * Set by show and replaced on each show; it is never cleared, so it keeps getting events until
     * the next show.
     */
    private var callBack: FullScreenContentCallback? = null

    private val fullScreenContentCallBack = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            callBack?.onAdDismissedFullScreenContent()
            println("$TAG : onAdDismissedFullScreenContent")

            // The timestamp is set at show time and again here, so once the ad closes it marks the
            // end of the display.
            AdUtil.lastTimeFullScreenAdShowed = System.currentTimeMillis()
            // Must come before loadAd, because loadAd only requests from Idle or FailedToLoad;
            // left in Showing, no next ad would load.
            interstitialAdState = InterstitialAdState.Idle
            loadAd(appContext)
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            callBack?.onAdShowedFullScreenContent()
            println("$TAG : onAdShowedFullScreenContent")

            AdUtil.lastTimeFullScreenAdShowed = System.currentTimeMillis()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            callBack?.onAdFailedToShowFullScreenContent(adError)
            (interstitialAdState as? InterstitialAdState.Showing?)?.let {
                interstitialAdState = InterstitialAdState.FailedToShowed(it.interstitialAd)
            }

            LyrebirdErrorReporter.report(Throwable("$TAG : ${adError.message}"))
        }
    }

    private val interstitialAdLoadCallback = object : InterstitialAdLoadCallback() {
        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            println("$TAG : onAdLoaded")

            // Listeners are attached before the ad is published as Loaded, so every later show of
            // it reports here.
            interstitialAd.fullScreenContentCallback = fullScreenContentCallBack
            interstitialAd.onPaidEventListener = paidEventListener
            interstitialAdState = InterstitialAdState.Loaded(interstitialAd)
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            println("$TAG : onAdFailedToLoad")

            // Nothing retries here; the next loadAd or hasAd call starts a new request, because
            // FailedToLoad allows one.
            interstitialAdState = InterstitialAdState.FailedToLoad
        }
    }

    fun show(activity: Activity, contentCallback: FullScreenContentCallback?) {
        if (adConfig.getAdInterstitialMode() == AdInterstitialMode.OFF.value) {
            println("$TAG : AdInterstitialMode is off, so interstitial ads will not be showed")
            return
        }

        // Compares exact classes, so a subclass of a blocked activity can still show the ad.
        if (adBlockActivities.contains(activity.javaClass)) {
            println("$TAG : (show) this activity can not show inter-ad")
            return
        }

        when (val state = interstitialAdState) {
            is InterstitialAdState.Loaded -> {
                AdUtil.lastTimeFullScreenAdShowed = System.currentTimeMillis()
                callBack = contentCallback
                state.interstitialAd.also {
                    AdUtil.registerAdUnitId(
                        adUnitId = it.adUnitId,
                        screenName = activity.javaClass.simpleName
                    )

                    // The state becomes Showing before show() runs, so a show failure finds
                    // Showing and can move it to FailedToShowed.
                    interstitialAdState = InterstitialAdState.Showing(it)
                    it.show(activity)
                }
            }
            is InterstitialAdState.FailedToShowed -> {
                AdUtil.lastTimeFullScreenAdShowed = System.currentTimeMillis()
                callBack = contentCallback
                state.interstitialAd.also {
                    AdUtil.registerAdUnitId(
                        adUnitId = it.adUnitId,
                        screenName = activity.javaClass.simpleName
                    )

                    interstitialAdState = InterstitialAdState.Showing(it)
                    it.show(activity)
                }
            }
            is InterstitialAdState.Showing -> {
                println("$TAG : already showing")
            }
            else -> Unit
        }
    }

    fun loadAd(context: Context) {
        if (adConfig.getAdInterstitialMode() == AdInterstitialMode.OFF.value) {
            println("$TAG : AdInterstitialMode is off, so interstitial ads will not be loaded")
            return
        }

        // Stops a second request while one is Loading, and keeps an ad that is already loaded or
        // in use from being replaced.
        if (!interstitialAdState.ableRequestNewAd()) return
        if (AdUtil.isAppPro(appContext)) return

        // Set before the request is sent, so a repeat call made before the callback returns at the
        // check above.
        interstitialAdState = InterstitialAdState.Loading
        val adRequest = AdRequest.Builder().build()
        // The request uses the caller's context, but the ad unit id is always read from appContext
        // resources.
        InterstitialAd.load(
            context, appContext.getString(R.string.bidding_inter), adRequest,
            interstitialAdLoadCallback
        )
    }

    fun hasAd(): Boolean {
        if (interstitialAdState.ableRequestNewAd()) {
            // The load runs later, so the result below shows the state at call time; the first
            // call returns false and starts a load.
            mainThreadHandler.post { loadAd(appContext) }
        }

        return interstitialAdState is InterstitialAdState.Loaded || interstitialAdState is InterstitialAdState.FailedToShowed
    }
}
