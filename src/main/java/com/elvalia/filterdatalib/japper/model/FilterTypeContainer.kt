package com.elvalia.filterdatalib.japper.model

/**
 * The list of [FilterResponse] a filter came from; FilterCombineMapper sets it on every model.
 */
enum class FilterTypeContainer {
    FILTER, GLITCH, OVERLAY, ADJUST
}
