/*
 * Loads, downloads and removes sticker collections through the repository. Before each load it
 * resets downloaded collections whose files are missing. A per-call handler tells the repository
 * which ids are stale and need fetching again.
 */
package com.elvalia.stickerlibdata.domain

import android.app.Application
import com.elvalia.android_core.data.Resource
import com.elvalia.stickerlibdata.data.StickerCollection
import com.elvalia.stickerlibdata.data.asset.collection.AssetCollectionDataSource
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata
import com.elvalia.stickerlibdata.data.db.collection.DataReliabilityChecker
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences
import com.elvalia.stickerlibdata.repository.RepositoryHandler
import com.elvalia.stickerlibdata.repository.collection.StickerCollectionRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class StickerCollectionUsecase(
    application: Application,
    private val stickerCollectionRepository: StickerCollectionRepository,
    private val stickerKeyboardPreferences: StickerKeyboardPreferences,
    private val dataReliabilityChecker: DataReliabilityChecker
) {

    companion object {
        /**
         * 7 days, which is 604,800,000 ms.
         */
        private val COLLECTION_UPDATE_INTERVAL_MILLIS: Long = TimeUnit.DAYS.toMillis(7)
    }

    /**
     * The collections of a category, in its order. A remote collection is fetched again when more
     * than 7 days have passed since it was; built-in ones are never fetched. Downloaded
     * collections whose files are gone are offered for download again.
     */
    fun getStickerCollections(collectionIds: List<Int>): Observable<List<Resource<StickerCollection>>> {
        val handler = object : RepositoryHandler {
            override fun shouldFetchFromRemote(key: String?): Boolean {
                // A null or non-numeric key is never fetched.
                val collectionId = key?.toIntOrNull() ?: return false
                if (AssetCollectionDataSource.COLLECTIONS_MAP.containsKey(collectionId)) return false
                val updateTime = stickerKeyboardPreferences.getCollectionUpdateTime(collectionId)
                // The comparison is strict. Example: last updated 8 days ago gives 691,200,000 ms,
                // which is more than 604,800,000, so the collection is fetched. At exactly 7 days,
                // it is not.
                return System.currentTimeMillis() - updateTime > COLLECTION_UPDATE_INTERVAL_MILLIS
            }
        }
        // The check runs on the io scheduler, and its errors are dropped, so the collections still
        // load. The repository stream is subscribed only after the check completes, so it reads
        // the corrected rows.
        return dataReliabilityChecker.checkDownloadedCollections()
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .andThen(
                stickerCollectionRepository.getCollections(
                    collectionIds.map { CollectionMetadata(it, null) },
                    handler
                )
            )
    }

    /**
     * Hands the entity to the repository's sticker download.
     */
    fun downloadCollection(stickerCollectionEntity: StickerCollectionEntity) =
        stickerCollectionRepository.downloadStickers(stickerCollectionEntity)

    /**
     * Delegates removal to the repository.
     */
    fun removeCollection(collectionId: Int): Completable =
        stickerCollectionRepository.removeCollection(collectionId)
}
