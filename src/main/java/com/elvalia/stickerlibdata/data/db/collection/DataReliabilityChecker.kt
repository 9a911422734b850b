package com.elvalia.stickerlibdata.data.db.collection

import io.reactivex.Completable
import java.io.File

/**
 * Marks downloaded collections whose sticker files are gone (the cache was cleared) as not
 * downloaded, so the keyboard offers their download again.
 */
class DataReliabilityChecker(private val stickerCollectionDao: StickerCollectionDao) {

    fun checkDownloadedCollections(): Completable = Completable.fromAction {
        stickerCollectionDao.getDownloadedStickerCollections()
            .filter { entity -> entity.collectionStickers.any { it.filePath?.let(::File)?.exists() != true } }
            .forEach { entity ->
                entity.downloaded = 0
                entity.collectionStickers.forEach { it.filePath = null }
                stickerCollectionDao.insertCollection(entity)
            }
    }
}
