/*
 * Tracks an app open ad's load lifecycle and decides when a new request is allowed.
 */
package com.telriro.ads.appopen

import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.concurrent.TimeUnit

internal sealed class AppOpenAdState {
    object Idle : AppOpenAdState()
    data class Loading(val timeInMillis: Long) : AppOpenAdState()
    data class Loaded(val loadedTime: Long, val appOpenAd: AppOpenAd) : AppOpenAdState() {
        fun isAdStillAlive(): Boolean {
            // The ad stays alive only while under 4 hours have passed since loading; at exactly 4
            // hours it counts as expired.
            return System.currentTimeMillis() - loadedTime < TimeUnit.HOURS.toMillis(4)
        }
    }

    object FailedToLoad : AppOpenAdState()
    object NotLoadedSinceAppIsPro : AppOpenAdState()

    /**
     * Only Idle or an expired Loaded allow a request; every other state refuses one.
     */
    fun ableRequestNewAd(): Boolean {
        return this is Idle ||
                (this is Loaded && !isAdStillAlive())
    }
}
