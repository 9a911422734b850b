/*
 * Wraps the category DAO so that reads are reactive streams and writes are Completables.
 */
package com.elvalia.stickerlibdata.data.db.category

import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Categories kept on the device; the stream emits again whenever they change.
 */
class LocalCategoryDataSource(private val stickerCategoryDao: StickerCategoryDao) {

    /**
     * Sorted by categoryIndex, as the DAO query orders it.
     */
    fun getStickerCategories(): Flowable<List<StickerCategoryEntity>> =
        stickerCategoryDao.getStickerCategories()

    /**
     * Nothing is written until the Completable is subscribed; the insert then runs on the
     * subscribing thread.
     */
    fun saveStickerCategory(stickerCategoryEntity: StickerCategoryEntity): Completable =
        Completable.fromAction { stickerCategoryDao.insertCategory(stickerCategoryEntity) }

    /**
     * Saved in one insert call, and each row replaces any stored row with the same categoryId.
     */
    fun saveStickerCategories(stickerCategoryEntities: List<StickerCategoryEntity>): Completable =
        Completable.fromAction { stickerCategoryDao.insertCategories(stickerCategoryEntities) }
}
