package com.elvalia.imageposterlib.model

/**
 * Where an item comes from: the app's assets or the CDN. NONE until the combine mapper sets it.
 */
enum class Origin {
    NONE,
    ASSET,
    REMOTE
}
