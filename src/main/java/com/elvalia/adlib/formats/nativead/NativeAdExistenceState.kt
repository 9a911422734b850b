/*
 * Reduces any ad state to two cases, an ad to show or none, with Exists wrapping the ad.
 */
package com.elvalia.adlib.formats.nativead

import com.google.android.gms.ads.nativead.NativeAd

sealed class NativeAdExistenceState {
    object NotExists : NativeAdExistenceState()
    data class Exists(val nativeAd: NativeAd) : NativeAdExistenceState()
}
