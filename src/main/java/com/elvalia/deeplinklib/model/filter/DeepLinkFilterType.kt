package com.elvalia.deeplinklib.model.filter

/**
 * The filter tab a filter link opens; [filterTypeName] is its tab query value.
 */
enum class DeepLinkFilterType(val filterTypeName: String) {
    FILTER("filter"),
    GLITCH("glitch"),
    OVERLAY("overlay"),
    ADJUST("adjust")
}
