/*
 * Loading holds no ad, so it is a failed state and maps to NotExists.
 */
package com.elvalia.adlib.formats.nativead

object Loading : NativeAdFailedState()
