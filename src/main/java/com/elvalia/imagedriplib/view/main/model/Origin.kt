package com.elvalia.imagedriplib.view.main.model

/** Where a drip or background item comes from: the app's assets, the CDN, or nowhere (the "none" item). */
enum class Origin {
    ASSET,
    REMOTE,
    NONE
}
