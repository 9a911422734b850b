package com.elvalia.fontslib.model

/**
 * How a font is unlocked: free to use, after a rewarded ad, or with the pro subscription.
 */
enum class AvailableType {
    FREE,
    REWARDED,
    PRO
}
