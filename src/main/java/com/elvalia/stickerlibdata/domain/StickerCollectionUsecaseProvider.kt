/*
 * Builds one process-wide provider that wires the sticker collection stack together and exposes it
 * through a single use case. Construction creates a file downloader, database-backed reliability
 * checker and local source, preferences, and remote, asset and cache-controller objects. All of
 * these are handed to one StickerCollectionRepository, and the use case receives that repository
 * with the same preferences and checker instances.
 */
package com.elvalia.stickerlibdata.domain

import android.app.Application
import com.elvalia.stickerlibdata.data.asset.collection.AssetCollectionDataSource
import com.elvalia.stickerlibdata.data.db.DBServiceLocator
import com.elvalia.stickerlibdata.data.db.collection.DataReliabilityChecker
import com.elvalia.stickerlibdata.data.db.collection.LocalCollectionDataSource
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences
import com.elvalia.stickerlibdata.data.remote.collection.RemoteCollectionDataSource
import com.elvalia.stickerlibdata.repository.collection.StickerCollectionRepository
import com.elvalia.stickerlibdata.repository.collection.downloading.DownloadingCacheController
import com.elvalia.stickerlibdata.repository.collection.fetching.FetchingCacheController
import com.elvalia.stickerlibdata.util.file.FileDownloader

class StickerCollectionUsecaseProvider(application: Application) {

    companion object {
        /**
         * Volatile makes an instance written by one thread visible to the unsynchronized first
         * read that other threads do in getInstance.
         */
        @Volatile
        private var instance: StickerCollectionUsecaseProvider? = null

        /**
         * Uses double-checked locking. The unlocked read returns an existing provider cheaply, and
         * the repeated check inside the lock makes two threads that race past the first check
         * build only one provider. The inner return leaves getInstance directly.
         */
        fun getInstance(application: Application): StickerCollectionUsecaseProvider {
            return instance ?: synchronized(this) {
                return instance ?: createProvider(application).also {
                    instance = it
                }
            }
        }

        private fun createProvider(application: Application): StickerCollectionUsecaseProvider {
            return StickerCollectionUsecaseProvider(application)
        }
    }

    private val fileDownloader = FileDownloader(application)

    /**
     * Property initializers run top to bottom, so the database must be obtained here, before the
     * checker and local data source that read its stickerCollectionDao.
     */
    private val stickerDatabase = DBServiceLocator.getDatabase(application)
    private val dataReliabilityChecker = DataReliabilityChecker(stickerDatabase.stickerCollectionDao)

    /**
     * The repository and the use case get this same preferences instance, so both read and write
     * the same stored values.
     */
    private val stickerKeyboardPreferences = StickerKeyboardPreferences(application)

    private val localCollectionDataSource =
        LocalCollectionDataSource(stickerDatabase.stickerCollectionDao)

    private val remoteCollectionDataSource = RemoteCollectionDataSource()

    private val assetCollectionDataSource = AssetCollectionDataSource()

    private val downloadingCacheController = DownloadingCacheController()

    private val fetchingCacheController = FetchingCacheController()

    private val stickerCollectionRepository = StickerCollectionRepository(
        assetCollectionDataSource,
        remoteCollectionDataSource,
        localCollectionDataSource,
        downloadingCacheController,
        fetchingCacheController,
        stickerKeyboardPreferences,
        fileDownloader
    )

    /**
     * This is the provider's only public property. Callers reach the repository and data sources
     * only through this use case.
     */
    val stickerCollectionUsecase = StickerCollectionUsecase(
        application,
        stickerCollectionRepository,
        stickerKeyboardPreferences,
        dataReliabilityChecker
    )
}
