// Stand-in for the PremiumHelper SDK's rewarded ad callback (com.telriro.ads.rewarded), a private
// SDK that no registry serves. The stand-in SDK shows no ad: it only ever calls onClosed.
package com.telriro.ads.rewarded

open class RewardedAdRequestCallback {

    open fun onRewardGranted(rewardItem: RewardItem) {}

    open fun onClosed() {}
}
