/*
 * Turns collection DAO calls into Rx types. Reads stay subscribed to the table, and writes run
 * only when subscribed.
 */
package com.elvalia.stickerlibdata.data.db.collection

import com.elvalia.android_core.data.Resource
import com.elvalia.stickerlibdata.data.StickerCollection
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Collections kept on the device.
 */
class LocalCollectionDataSource(private val stickerCollectionDao: StickerCollectionDao) {

    /**
     * The stored collection, or a success without data while there is none; emits on each change.
     */
    fun getStickerCollection(collectionId: Int): Flowable<Resource<StickerCollection>> =
        stickerCollectionDao.getStickerCollection(collectionId)
            .map { Resource.success<StickerCollection>(it.firstOrNull()) }

    /**
     * Deleting an id that is not stored changes nothing and still completes.
     */
    fun removeStickerCollection(collectionId: Int): Completable =
        Completable.fromAction { stickerCollectionDao.removeCollection(collectionId) }

    /**
     * Emits the same instance it was given once the insert returns, so a caller can chain on the
     * saved entity. A failing insert becomes the Single's error.
     */
    fun saveCollection(stickerCollectionEntity: StickerCollectionEntity): Single<StickerCollectionEntity> =
        Single.fromCallable {
            stickerCollectionDao.insertCollection(stickerCollectionEntity)
            stickerCollectionEntity
        }

    /**
     * Re-emits the full id list each time the collection table changes.
     */
    fun getDownloadedStickerCollectionIds(): Flowable<List<Int>> =
        stickerCollectionDao.getDownloadedStickerCollectionIds()
}
