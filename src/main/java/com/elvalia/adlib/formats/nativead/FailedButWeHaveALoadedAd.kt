/*
 * A success state whose load time is passed in rather than stamped at creation.
 */
package com.elvalia.adlib.formats.nativead

import com.google.android.gms.ads.nativead.NativeAd

data class FailedButWeHaveALoadedAd(
    override val loadedTime: Long,
    override val nativeAd: NativeAd
) : NativeAdSuccessState(loadedTime, nativeAd)
