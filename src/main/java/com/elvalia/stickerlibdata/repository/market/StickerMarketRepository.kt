/*
 * Serves the sticker market list and downloads the stickers of a market item.
 * getStickerMarketItems emits whatever the local market and downloaded-collection sources combine
 * to. When the handler allows it, it also refreshes the stored market list from the backend: it
 * keeps only the categories that pass the app-type and country filters, maps them to entities and
 * saves them. downloadStickers fetches each collection of a market item, downloads every sticker
 * file, saves the collection and category, and reports progress and the final result through
 * FetchingMarketCacheController under the item's marketGroupId.
 */
package com.elvalia.stickerlibdata.repository.market

import android.content.Context
import com.elvalia.android_core.data.Resource
import com.elvalia.stickerlibdata.data.db.category.LocalCategoryDataSource
import com.elvalia.stickerlibdata.data.db.collection.LocalCollectionDataSource
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity
import com.elvalia.stickerlibdata.data.db.market.LocalMarketDataSource
import com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences
import com.elvalia.stickerlibdata.data.remote.collection.RemoteCollectionDataSource
import com.elvalia.stickerlibdata.data.remote.market.RemoteMarketDataSource
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerCollection
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerMarketItem
import com.elvalia.stickerlibdata.repository.RepositoryHandler
import com.elvalia.stickerlibdata.repository.collection.StickerCollectionMapper
import com.elvalia.stickerlibdata.repository.market.fetching.FetchingData
import com.elvalia.stickerlibdata.repository.market.fetching.FetchingMarketCacheController
import com.elvalia.stickerlibdata.util.file.FileDownloader
import com.elvalia.stickerlibdata.util.locale.CountryProvider
import com.elvalia.stickerlibdata.util.validation.AppTypeValidator
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger

@Suppress(
    "CheckResult",
    "LocalVariableName",
    "MemberVisibilityCanBePrivate",
    "FunctionName"
)
class StickerMarketRepository(
    private val context: Context,
    private val remoteMarketDataSource: RemoteMarketDataSource,
    private val fileDownloader: FileDownloader,
    private val remoteCollectionDataSource: RemoteCollectionDataSource,
    private val localCollectionDataSource: LocalCollectionDataSource,
    private val localCategoryDataSource: LocalCategoryDataSource,
    private val stickerKeyboardPreferences: StickerKeyboardPreferences,
    private val fetchingMarketCacheController: FetchingMarketCacheController,
    private val localMarketDataSource: LocalMarketDataSource
) {

    /**
     * The returned stream never completes and never errors: failures of both the local and the
     * remote source are swallowed. The remote refresh only writes to the local market source and
     * never emits to the subscriber directly.
     */
    fun getStickerMarketItems(repositoryHandler: RepositoryHandler): Observable<Resource<List<StickerMarketEntity>>> {
        return Observable.create { emitter ->
            /**
             * Try fetching from disk:
             */
            val local = Observable.combineLatest(
                localMarketDataSource.getStickerMarketEntities().toObservable(),
                localCollectionDataSource.getDownloadedStickerCollectionIds().toObservable(),
                StickerMarketCombiner()
            )
                .subscribeOn(Schedulers.io())
                .subscribe({ itemList ->
                    emitter.onNext(Resource.success(itemList))
                }, { error ->
                })

            /**
             * Try fetching from backend:
             */

            val remote = if (repositoryHandler.shouldFetchFromRemote(null)) {
                // Filters run in order: app type first, then exclusiveness, so the country check
                // only sees categories already allowed for this app type.
                remoteMarketDataSource
                    .fetchRemoteMarketItems()
                    .map { remoteStickerMarketItemList ->
                        filterCategoriesByAppType(remoteStickerMarketItemList)
                    }
                    .map { remoteStickerMarketItemList ->
                        filterCategoriesByExclusiveness(remoteStickerMarketItemList)
                    }
                    .map { remoteStickerMarketItemList ->
                        StickerMarketMapper.mapToEntity(remoteStickerMarketItemList)
                    }
                    .flatMapCompletable { itemList ->
                        localMarketDataSource.saveStickerMarketEntities(itemList)
                    }
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // Stored only after the filtered list has been saved; a failed fetch or
                        // save leaves the previous update time untouched.
                        stickerKeyboardPreferences.setMarketServiceUpdateTime(System.currentTimeMillis())
                    }, {
                    })
            } else {
                // Null here means no remote work was started, hence the safe call in the
                // cancellable below.
                null
            }
            // Disposing the subscription to the returned observable stops both the local listener
            // and any remote refresh still running.
            emitter.setCancellable {
                local.dispose()
                remote?.dispose()
            }
        }
    }

    /**
     * Keeps an item when AppTypeValidator accepts its category's availableAppTypes. Input order is
     * preserved, and an empty input gives an empty list.
     */
    private fun filterCategoriesByAppType(remoteStickerMarketItemList: List<RemoteStickerMarketItem>)
            : List<RemoteStickerMarketItem> {

        val filteredCategoryList = mutableListOf<RemoteStickerMarketItem>()

        for (stickerMarketItem in remoteStickerMarketItemList) {
            if (AppTypeValidator.isAppTypeMatch(stickerMarketItem.remoteStickerCategory.availableAppTypes)) {
                filteredCategoryList.add(stickerMarketItem)
            }
        }

        return filteredCategoryList
    }

    private fun filterCategoriesByExclusiveness(remoteStickerMarketItemList: List<RemoteStickerMarketItem>)
            : List<RemoteStickerMarketItem> {

        // Read once per call and compared by plain equality against every exclusive code.
        val countryCode = CountryProvider.getCountryCode(context)

        val filteredCategoryList = mutableListOf<RemoteStickerMarketItem>()

        for (stickerMarketItem in remoteStickerMarketItemList) {
            // A category with no collection metadata is kept outright.
            var isCategoryAdded = stickerMarketItem.remoteStickerCategory.collectionMetadataList.isNullOrEmpty()

            for (collectionMetadata in stickerMarketItem.remoteStickerCategory.collectionMetadataList) {

                // One collection open to all countries is enough to keep the whole category. For
                // example, a category with collections exclusive to ["DE"] and ["FR"] is kept for
                // "FR" and dropped for "US".
                if (collectionMetadata.exclusiveCountryCodes.isNullOrEmpty()) {
                    isCategoryAdded = true
                }

                collectionMetadata.exclusiveCountryCodes?.let { codeList ->
                    for (code in codeList) {
                        if (code == countryCode) {
                            isCategoryAdded = true
                        }
                    }
                }
            }

            // The flag is never reset, so any single matching collection keeps the item.
            if (isCategoryAdded) {
                filteredCategoryList.add(stickerMarketItem)
            }
        }

        return filteredCategoryList
    }


    /**
     * Does nothing if the cache already holds a non-error entry for this group, whether it is
     * still loading or finished. A missing or error entry starts a fresh download.
     */
    fun downloadStickers(marketItem: StickerMarketEntity) {
        val fetchingDataAlreadyContains = fetchingMarketCacheController
            .contains(marketItem.marketGroupId)

        if (fetchingDataAlreadyContains) {
            val fetchingData = fetchingMarketCacheController.get(marketItem.marketGroupId)
            if (fetchingData != null && !fetchingData.isError()) {
                return
            }
        }

        var totalDownloadedSticker = 0
        // The stickers of the collections fetched so far, which that count is measured against.
        var totalSticker = 0
        // Counts down as each collection is saved, fails or has nothing to download. The last one
        // to end sets the final state: an error if any collection failed, else success.
        val collectionsLeft = AtomicInteger(marketItem.collectionMetadataList.size)
        // If several collections fail, the last error recorded is the one reported.
        var collectionError: Throwable? = null
        // Example with three collections: the counter starts at 3, and the first two endings
        // decrement it to 2 and 1 and return. The third reaches 0 and writes the final entry:
        // success with downloaded and total counts, or an error whose total is 0.
        fun collectionEnded(error: Throwable?) {
            if (error != null) collectionError = error
            if (collectionsLeft.decrementAndGet() > 0) return
            fetchingMarketCacheController.add(
                marketItem.marketGroupId,
                collectionError?.let {
                    Resource.error(FetchingData(marketItem.marketGroupId, totalDownloadedSticker, 0), it)
                } ?: Resource.success(
                    FetchingData(
                        marketItem.marketGroupId,
                        totalDownloadedSticker,
                        totalSticker
                    )
                )
            )
        }

        // Written before any fetch, so contains() is true at once and a repeat call returns early
        // while this download runs.
        fetchingMarketCacheController.add(
            marketItem.marketGroupId,
            Resource.loading(
                FetchingData(
                    marketItem.marketGroupId,
                    totalDownloadedSticker,
                    0
                )
            )
        )

        // flatMapSingle runs the collection fetches concurrently, so collections are handled in
        // whatever order they arrive.
        Observable.fromIterable(marketItem.collectionMetadataList)
            .flatMapSingle { collectionMetadata ->
                remoteCollectionDataSource
                    .fetchCollection(collectionMetadata)
                    // An empty collection has nothing to download, so it ends here.
                    .doOnSuccess { if (it.isEmpty()) collectionEnded(null) }
                    .onErrorReturn { error ->
                        collectionEnded(error)
                        // An empty placeholder keeps one failed collection from ending the whole
                        // stream. The failure is reported once the other collections end.
                        RemoteStickerCollection.empty()
                    }
            }
            .filter { remoteStickerCollection ->
                !remoteStickerCollection.isEmpty()
            }
            .map { remoteStickerCollection ->
                StickerCollectionMapper.convertCollection(remoteStickerCollection)
            }.subscribeOn(Schedulers.io())
            .subscribe({ collectionEntity ->
                totalSticker += collectionEntity.collectionStickers.size
                // totalSticker grows as each collection arrives, so the progress total can rise
                // mid-download. For example, 4 of 10 stickers done shows 4/10; after a 5-sticker
                // collection arrives it shows 4/15.
                Observable.fromIterable(collectionEntity.collectionStickers)
                    .flatMapSingle { localSticker ->
                        fileDownloader.
                            downloadFile(localSticker.stickerUrl)
                            .doOnSuccess {
                                // Progress is posted after every successful file. The error branch
                                // of collectionEnded later reports the count reached, with a total
                                // of 0.
                                totalDownloadedSticker++
                                fetchingMarketCacheController.add(
                                    marketItem.marketGroupId,
                                    Resource.loading(
                                        FetchingData(
                                            marketItem.marketGroupId,
                                            totalDownloadedSticker,
                                            totalSticker
                                        )
                                    )
                                )
                            }
                            .map { file ->
                                localSticker.filePath = file.absolutePath
                                // The same entity is passed on with its file path set. toList
                                // gathers these entities in the order the downloads finish, which
                                // can differ from the original sticker order.
                                localSticker
                            }
                    }.toList()
                    .map { list ->
                        collectionEntity.collectionStickers = list
                        // If any single sticker download fails, the list errors. The collection is
                        // then not saved, and it ends as failed.
                        collectionEntity
                    }
                    .flatMap { stickerCollection ->
                        stickerCollection.downloaded = 1
                        // The save's own result is dropped; map passes the marked collection on.
                        localCollectionDataSource
                            .saveCollection(stickerCollection)
                            .map { stickerCollection }
                    }
                    .flatMapCompletable { stickerCollection ->
                        updateCollectionFetchedTime(stickerCollection)
                        // updateCollectionFetchedTime runs when this lambda is called, after the
                        // collection save and before the category save. The category is saved
                        // again for each collection that succeeds.
                        localCategoryDataSource.saveStickerCategory(marketItem.stickerCategoryEntity)
                    }
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // A collection counts as ended only after both of its saves complete; a
                        // failure in any download or save ends it through the error branch.
                        collectionEnded(null)
                    }, { error ->
                        collectionEnded(error)
                    })

            }, {
                // Errors from the outer stream write the error state directly, without going
                // through collectionEnded. Fetch errors never reach here because onErrorReturn has
                // already turned them into empty placeholders.
                fetchingMarketCacheController.add(
                    marketItem.marketGroupId,
                    Resource.error(
                        FetchingData(marketItem.marketGroupId, totalDownloadedSticker, 0),
                        it
                    )
                )
            })
    }

    /**
     * The time is keyed by collectionId and stored in the keyboard preferences.
     */
    private fun updateCollectionFetchedTime(collectionEntity: StickerCollectionEntity) {
        stickerKeyboardPreferences.setCollectionUpdateTime(
            collectionEntity.collectionId,
            System.currentTimeMillis()
        )
    }

}
