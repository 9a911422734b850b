package com.elvalia.stickerlibdata.data.asset.model

import androidx.annotation.StringRes
import com.elvalia.stickerlibdata.data.StickerCollection

/**
 * A collection built into the app. [categoryTitleResId] is -1 when it has no name.
 */
data class AssetStickerCollection(
    override val collectionId: Int,
    val stickerList: List<AssetSticker>,
    @StringRes val categoryTitleResId: Int = -1,
    val isPremium: Boolean = false
) : StickerCollection {

    fun isEmpty(): Boolean = stickerList.isEmpty()

    companion object {
        fun empty() = AssetStickerCollection(-1, emptyList())
    }
}
