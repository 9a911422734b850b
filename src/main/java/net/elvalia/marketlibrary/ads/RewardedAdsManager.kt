package net.elvalia.marketlibrary.ads

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Holds the activity the market shows its rewarded ads over, from the market's start until its
 * view goes.
 */
class RewardedAdsManager private constructor() {

    private var activityReference: WeakReference<Activity>? = null

    fun initialize(activity: Activity) {
        activityReference = WeakReference(activity)
    }

    companion object {

        private var instance: RewardedAdsManager? = null

        @JvmStatic
        fun getInstance(): RewardedAdsManager = instance ?: RewardedAdsManager().also { instance = it }

        @JvmStatic
        fun release() {
            instance?.activityReference?.clear()
            instance = null
        }
    }
}
