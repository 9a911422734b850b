/*
 * Lists the lifecycle states of one interstitial ad. Loaded, Showing and FailedToShowed carry the
 * ad through AdExitState, so code can read it without checking which of the three it is.
 */
package com.elvalia.adlib.formats.inter

import com.google.android.gms.ads.interstitial.InterstitialAd

internal sealed class InterstitialAdState {
    object Idle : InterstitialAdState()
    object Loading : InterstitialAdState()

    object FailedToLoad : InterstitialAdState()

    abstract class AdExitState(
        open val interstitialAd: InterstitialAd
    ) : InterstitialAdState()

    data class Loaded(override val interstitialAd: InterstitialAd) : AdExitState(interstitialAd)
    data class Showing(override val interstitialAd: InterstitialAd) : AdExitState(interstitialAd)
    data class FailedToShowed(override val interstitialAd: InterstitialAd) :
        AdExitState(interstitialAd)

    /**
     * A new request is allowed only from Idle or FailedToLoad. Loading blocks duplicate requests,
     * and the states that carry an ad keep it.
     */
    fun ableRequestNewAd(): Boolean {
        return this is Idle//Ad is not requested yet
                || this is FailedToLoad
    }
}
