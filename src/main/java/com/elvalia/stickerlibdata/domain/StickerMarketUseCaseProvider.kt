/*
 * Builds, once per process, the objects behind the market use case. The shared sticker database
 * supplies three DAOs, and each is wrapped in a local data source. Those sources go to a single
 * StickerMarketRepository together with the remote sources, a file downloader, the fetch-state
 * controller and one preferences instance. The use case then gets that repository and the same
 * preferences object.
 */
package com.elvalia.stickerlibdata.domain

import android.app.Application
import com.elvalia.stickerlibdata.data.db.DBServiceLocator
import com.elvalia.stickerlibdata.data.db.category.LocalCategoryDataSource
import com.elvalia.stickerlibdata.data.db.collection.LocalCollectionDataSource
import com.elvalia.stickerlibdata.data.db.market.LocalMarketDataSource
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences
import com.elvalia.stickerlibdata.data.remote.collection.RemoteCollectionDataSource
import com.elvalia.stickerlibdata.data.remote.market.RemoteMarketDataSource
import com.elvalia.stickerlibdata.repository.market.StickerMarketRepository
import com.elvalia.stickerlibdata.repository.market.fetching.FetchingMarketCacheController
import com.elvalia.stickerlibdata.util.file.FileDownloader

/**
 * One market use case per process, built as [StickerCollectionUsecaseProvider] builds the
 * collection one, over the same database.
 */
class StickerMarketUseCaseProvider(application: Application) {

    companion object {
        /**
         * Volatile, so a thread that reads a non-null instance outside the lock also sees it fully
         * built.
         */
        @Volatile
        private var instance: StickerMarketUseCaseProvider? = null

        fun getInstance(application: Application): StickerMarketUseCaseProvider {
            // The instance is checked again inside the lock, so two racing first calls build only
            // one provider; the Application passed on any later call is ignored.
            return instance ?: synchronized(this) {
                instance ?: StickerMarketUseCaseProvider(application).also { instance = it }
            }
        }
    }

    /**
     * Property initializers run top to bottom, so the database, preferences and controller must
     * stay above the repository that uses them.
     */
    private val stickerDatabase = DBServiceLocator.getDatabase(application)

    private val stickerKeyboardPreferences = StickerKeyboardPreferences(application)

    /**
     * The download state of each pack, which the market list shows.
     */
    val fetchingMarketCacheController = FetchingMarketCacheController()

    val stickerMarketRepository = StickerMarketRepository(
        application,
        RemoteMarketDataSource(),
        FileDownloader(application),
        RemoteCollectionDataSource(),
        LocalCollectionDataSource(stickerDatabase.stickerCollectionDao),
        LocalCategoryDataSource(stickerDatabase.stickerCategoryDao),
        stickerKeyboardPreferences,
        fetchingMarketCacheController,
        LocalMarketDataSource(stickerDatabase.stickerMarketDao)
    )

    val stickerMarketUseCase = StickerMarketUseCase(stickerMarketRepository, stickerKeyboardPreferences)
}
