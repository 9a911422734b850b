package com.elvalia.billinguilib.fragment

import com.elvalia.billinguilib.events.SubscriptionLaunchType

/**
 * @param productId the subscription offered; null for the app's own.
 */
data class SubscriptionConfig(
    val subscriptionLaunchType: SubscriptionLaunchType,
    val onBoardingStrategy: OnBoardingStrategy,
    val productId: String?
)
