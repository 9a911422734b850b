// Stand-in for the app's ad library entry (com.elvalia.adlib.AdManager), whose Google Mobile Ads
// formats no registry serves here. A rewarded ad goes to the PremiumHelper stand-in, which shows
// none: the callback is closed and no reward is granted.
package com.elvalia.adlib

import android.app.Activity
import com.telriro.ads.rewarded.RewardedAdRequestCallback
import com.telriro.premiumhelper.PremiumHelper

object AdManager {

    @JvmStatic
    fun showRewardedInterAd(activity: Activity, callback: RewardedAdRequestCallback) {
        PremiumHelper.getInstance().adsApi.rewardedApi.showRewardedAd(activity, callback)
    }
}
