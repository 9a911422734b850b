/*
 * Singleton state with no ad, so it maps to NotExists.
 */
package com.elvalia.adlib.formats.nativead

object Failed : NativeAdFailedState()
