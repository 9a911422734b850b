// Stand-in for the core types of Google Mobile Ads (com.google.android.gms.ads), an ad service that
// is not rebuilt here: no ad is ever served, so every load ends in "no fill" and nothing is shown,
// paid for or rewarded. Only the members the app's ad formats call.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}

/** What a shown ad earned; never reported, since no ad is shown. */
class AdValue(val valueMicros: Long, val currencyCode: String)

class ResponseInfo(val mediationAdapterClassName: String?)

fun interface OnPaidEventListener {
    fun onPaidEvent(adValue: AdValue)
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: com.google.android.gms.ads.rewarded.RewardItem)
}

open class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdShowedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdImpression() {}
}

/** The answer of every load: no ad to serve. */
internal fun noFill() = LoadAdError(3, "No fill.")
