package com.elvalia.segmentationuilib.views.main.model

/**
 * Where a catalogue item comes from: the app's assets, the CDN, or neither (the special items).
 */
enum class Origin {
    ASSET,
    REMOTE,
    NONE
}
