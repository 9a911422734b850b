/*
 * Root of the ad states; because it and its two children are sealed, the when in
 * mapToExistenceState is exhaustive without an else.
 */
package com.elvalia.adlib.formats.nativead

sealed class NativeAdState {
    open fun mapToExistenceState(): NativeAdExistenceState {
        return when (this) {
            is NativeAdFailedState -> NativeAdExistenceState.NotExists
            is NativeAdSuccessState -> NativeAdExistenceState.Exists(this.nativeAd)
        }
    }
}
