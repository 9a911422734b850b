/*
 * Success state for a freshly loaded ad; its load time defaults to when it is created.
 */
package com.elvalia.adlib.formats.nativead

import com.google.android.gms.ads.nativead.NativeAd

data class AdLoaded(override val nativeAd: NativeAd) : NativeAdSuccessState(nativeAd = nativeAd)
