/*
 * Holds the rewarded interstitial mode OFF, carrying the integer 0.
 */
package com.elvalia.adlib.model

enum class AdRewardedInterstitialMode(val value: Int) {
    OFF(0)
}
