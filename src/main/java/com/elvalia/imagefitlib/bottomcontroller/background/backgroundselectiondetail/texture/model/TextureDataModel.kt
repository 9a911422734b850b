package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.model

import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper.TextureItem

/**
 * A texture of the list with its origin; the none item has the reserved id.
 */
class TextureDataModel(val texture: TextureItem, val origin: Origin) {

    fun isEmpty() = texture.textureId == TextureItem.NONE_ID

    companion object {
        fun empty() = TextureDataModel(TextureItem(textureId = TextureItem.NONE_ID), Origin.ASSET)
    }
}
