package com.elvalia.billinglib

/**
 * The outcome of the subscription screen.
 */
enum class PurchaseResult {
    PURCHASED,
    ALREADY_HAVE,
    ERROR
}
