package com.elvalia.deeplinklib.model.drip

/**
 * The drip tab a drip link opens; [dripTypeName] is its tab query value.
 */
enum class DeepLinkDripType(val dripTypeName: String) {
    OVERLAY("overlay"),
    BACKGROUND("background"),
    COLOR("color")
}
