package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.model

/**
 * Where a texture comes from: the app's assets, or the CDN (downloaded before use).
 */
enum class Origin {
    ASSET, REMOTE
}
