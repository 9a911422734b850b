/*
 * Models the lifecycle of a single rewarded ad: Idle, Loading or Failed without an ad, or Loaded
 * or Showing with one. AdExitState groups the two states that carry the ad.
 */
package com.elvalia.adlib.formats.rewarded

import com.google.android.gms.ads.rewarded.RewardedAd

internal sealed class RewardedAdState {
    object Idle : RewardedAdState()
    object Loading : RewardedAdState()
    object Failed : RewardedAdState()
    sealed class AdExitState(open val rewardedAd: RewardedAd) : RewardedAdState()
    data class Loaded(override val rewardedAd: RewardedAd) : AdExitState(rewardedAd)
    data class Showing(override val rewardedAd: RewardedAd) : AdExitState(rewardedAd)

    /**
     * Loading, Loaded and Showing all return false, which blocks duplicate requests.
     */
    fun ableRequestNewAd(): Boolean {
        return this is Idle || this is Failed
    }
}
