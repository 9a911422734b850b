package com.elvalia.imagefilterlib

/**
 * The tabs of the filter controller, in their order.
 */
enum class FilterTab {
    FILTER, GLITCH, OVERLAY, ADJUST
}
