package com.elvalia.imagefxlib.model

/**
 * Where an FX comes from: the app's assets, the CDN, or nowhere (the empty item).
 */
enum class Origin {
    ASSET,
    REMOTE,
    NONE
}
