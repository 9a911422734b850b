package com.elvalia.stickerlibdata.repository.collection.downloading

import com.elvalia.android_core.data.Status
import com.elvalia.android_core.data.Resource
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity
import com.elvalia.stickerlibdata.repository.collection.CollectionStateCache

/**
 * Collections whose sticker files are being downloaded, with their progress, and the outcome of
 * the last download.
 */
class DownloadingCacheController : CollectionStateCache<DownloadingStickerCollection>() {

    /**
     * True only while the collection is downloading, so a failed download can start again.
     */
    override fun contains(collectionId: Int): Boolean = state(collectionId)?.status == Status.LOADING

    fun downloading(stickerCollectionEntity: StickerCollectionEntity, downloadedCount: Int) =
        put(
            stickerCollectionEntity.collectionId,
            Resource.loading(DownloadingStickerCollection(stickerCollectionEntity, downloadedCount))
        )

    fun downloadComplete(stickerCollectionEntity: StickerCollectionEntity) =
        put(
            stickerCollectionEntity.collectionId,
            Resource.success(DownloadingStickerCollection(stickerCollectionEntity, stickerCollectionEntity.collectionStickers.size))
        )

    fun downloadError(stickerCollectionEntity: StickerCollectionEntity, throwable: Throwable) =
        put(
            stickerCollectionEntity.collectionId,
            Resource.error(DownloadingStickerCollection(stickerCollectionEntity, 0), throwable)
        )
}
