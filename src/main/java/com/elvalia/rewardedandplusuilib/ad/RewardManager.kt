package com.elvalia.rewardedandplusuilib.ad

import android.app.Activity
import com.elvalia.common_libs.PhUtilsKt
import com.telriro.ads.rewarded.RewardItem
import com.telriro.ads.rewarded.RewardedAdRequestCallback

/**
 * Keeps, per module (e.g. "imagedriplib"), whether the user has earned the reward of a rewarded
 * ad, which lets one pro item be used without Plus. The record lives for the process and is
 * cleared by [resetModuleData].
 */
object RewardManager {

    private val rewardedModules = mutableSetOf<String>()

    fun resetModuleData(module: String) {
        rewardedModules -= module
    }

    fun isRewardEarned(module: String): Boolean = module in rewardedModules

    /**
     * Shows a rewarded ad. When it closes, [onResult] gets whether the reward was granted, then
     * [onClosed] runs.
     */
    fun showRewardInter(
        module: String,
        activity: Activity,
        onResult: (Boolean) -> Unit,
        onClosed: () -> Unit
    ) {
        var isRewardGranted = false
        PhUtilsKt.showRewardedAd(activity, object : RewardedAdRequestCallback() {
            override fun onRewardGranted(rewardItem: RewardItem) {
                isRewardGranted = true
                rewardedModules += module
            }

            override fun onClosed() {
                onResult(isRewardGranted)
                onClosed()
            }
        })
    }
}
