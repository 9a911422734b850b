/*
 * Holds the interstitial ad mode OFF, carrying the integer 0.
 */
package com.elvalia.adlib.model

enum class AdInterstitialMode(val value: Int) {
    OFF(0)
}
