package com.elvalia.stickerlibdata.repository.collection.downloading

import com.elvalia.stickerlibdata.data.StickerCollection
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity

/**
 * A collection whose sticker files are being downloaded: [downloadedCount] of its stickers are.
 */
data class DownloadingStickerCollection(
    val stickerCollectionEntity: StickerCollectionEntity,
    val downloadedCount: Int
) : StickerCollection {

    override val collectionId: Int
        get() = stickerCollectionEntity.collectionId

    val totalCount: Int
        get() = stickerCollectionEntity.collectionStickers.size
}
