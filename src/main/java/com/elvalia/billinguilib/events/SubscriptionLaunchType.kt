package com.elvalia.billinguilib.events

/**
 * Where the subscription screen was opened from, e.g. a market pack id.
 */
data class SubscriptionLaunchType(val launchType: String)
