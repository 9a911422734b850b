/*
 * Single-value enum carried in SubscriptionConfig; DONT_ONBOARD is its only choice.
 */
package com.elvalia.billinguilib.fragment

enum class OnBoardingStrategy {
    DONT_ONBOARD
}
