/*
 * Supplies the text, visibility and preview URLs that a not-yet-downloaded collection row binds
 * to, all read from one stored collection entity.
 */
package com.elvalia.stickerlibdata

import android.content.Context
import android.view.View
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity
import java.util.Locale

/**
 * Keyboard row of a remote collection whose stickers are not downloaded yet: its name, the first
 * three sticker previews and the sticker count.
 */
data class CollectionNotDownloadedItem(val stickerCollectionEntity: StickerCollectionEntity) {

    fun getCollectionName(context: Context): String {
        // Only the language code is compared, case-insensitively, and the last matching entry
        // wins. For example, under a German locale with entries en and de, the de name is shown.
        // With no match, the default name is used.
        val language = Locale.getDefault().language
        return stickerCollectionEntity.localeNames
            .lastOrNull { it.lang.equals(language, ignoreCase = true) }?.collectionName
            ?: stickerCollectionEntity.collectionName
    }

    /**
     * Checks only the default name, so a collection with an empty default name is hidden even if a
     * localized name exists.
     */
    fun getCollectionNameVisibility(): Int =
        if (stickerCollectionEntity.collectionName.isEmpty()) View.GONE else View.VISIBLE

    fun getFirstStickerUrl(): String? = stickerUrlAt(0)

    fun getSecondStickerUrl(): String? = stickerUrlAt(1)

    fun getThirdStickerUrl(): String? = stickerUrlAt(2)

    /**
     * The count is passed twice: once to choose the plural form and once as the number in the
     * text.
     */
    fun getStickerTotalCountText(context: Context): String =
        context.resources.getQuantityString(
            R.plurals.sticker_count,
            stickerCollectionEntity.collectionStickers.size,
            stickerCollectionEntity.collectionStickers.size
        )

    /**
     * Returns null when the collection has fewer stickers than the index needs; with two stickers,
     * the third URL is null.
     */
    private fun stickerUrlAt(index: Int): String? =
        stickerCollectionEntity.collectionStickers.getOrNull(index)?.stickerUrl
}
