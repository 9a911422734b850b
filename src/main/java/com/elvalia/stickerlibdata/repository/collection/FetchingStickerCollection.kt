package com.elvalia.stickerlibdata.repository.collection

import com.elvalia.stickerlibdata.data.StickerCollection

/**
 * A remote collection whose data is being fetched; [isFailed] once the fetch failed.
 */
data class FetchingStickerCollection(
    override val collectionId: Int,
    val stickerCount: Int = 0,
    val isFailed: Boolean = false
) : StickerCollection
