package com.elvalia.stickerlibdata.data.common

/**
 * How a market pack is unlocked.
 */
enum class AvailableType {
    FREE,
    REWARDED,
    PRO
}
