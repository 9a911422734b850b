/*
 * Base for states that hold an ad and its load time. isAdStillAlive is true while the ad is under
 * four hours old: 239 minutes gives true, 240 gives false.
 */
package com.elvalia.adlib.formats.nativead

import com.google.android.gms.ads.nativead.NativeAd

import java.util.concurrent.TimeUnit

sealed class NativeAdSuccessState(
    open val loadedTime: Long = System.currentTimeMillis(),
    open val nativeAd: NativeAd
) : NativeAdState() {
    open fun isAdStillAlive(): Boolean {
        return System.currentTimeMillis() - loadedTime < TimeUnit.HOURS.toMillis(4)
    }
}
