/*
 * Parent of the states that hold no ad; mapToExistenceState turns each into NotExists.
 */
package com.elvalia.adlib.formats.nativead

sealed class NativeAdFailedState : NativeAdState()
