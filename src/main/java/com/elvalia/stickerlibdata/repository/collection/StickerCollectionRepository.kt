/*
 * Builds a live list of sticker collections and keeps local storage updated from remote fetches
 * and sticker downloads. getCollections merges four per-collection sources (bundled assets, the
 * local database, the fetching cache and the downloading cache) through StickerCollectionCombiner,
 * then starts a background remote fetch for the same collections. Fetched collections are checked,
 * saved locally and given an update time in preferences. downloadStickers fetches each sticker's
 * file, stores the paths and marks the collection downloaded. The two cache controllers hold
 * shared progress state: they stop duplicate fetches and downloads, and they are also among the
 * sources that getCollections combines.
 */
package com.elvalia.stickerlibdata.repository.collection

import com.elvalia.android_core.data.Resource
import com.elvalia.errorreporterlib.LyrebirdErrorReporter
import com.elvalia.stickerlibdata.data.StickerCollection
import com.elvalia.stickerlibdata.data.asset.collection.AssetCollectionDataSource
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata
import com.elvalia.stickerlibdata.data.db.collection.LocalCollectionDataSource
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences
import com.elvalia.stickerlibdata.data.remote.collection.RemoteCollectionDataSource
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerCollection
import com.elvalia.stickerlibdata.repository.RepositoryHandler
import com.elvalia.stickerlibdata.repository.collection.downloading.DownloadingCacheController
import com.elvalia.stickerlibdata.repository.collection.fetching.FetchingCacheController
import com.elvalia.stickerlibdata.util.file.FileDownloader
import com.elvalia.stickerlibdata.util.validation.AppTypeValidator

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class StickerCollectionRepository(
    private val assetCollectionDataSource: AssetCollectionDataSource,
    private val remoteCollectionDataSource: RemoteCollectionDataSource,
    private val localCollectionDataSource: LocalCollectionDataSource,
    private val downloadingCacheController: DownloadingCacheController,
    private val fetchingCacheController: FetchingCacheController,
    private val stickerKeyboardPreferences: StickerKeyboardPreferences,
    private val fileDownloader: FileDownloader
) {

    fun getCollections(
        collectionMetadataList: List<CollectionMetadata>,
        repositoryHandler: RepositoryHandler
    ): Observable<List<Resource<StickerCollection>>> {
        // An empty metadata list returns before anything is subscribed, so the returned Observable
        // neither emits nor completes.
        return Observable.create { emitter ->
            if (collectionMetadataList.isEmpty()) return@create

            // Adds four sources per collection in a fixed order (asset, local, fetching,
            // downloading), so three collections give twelve sources. combineLatest passes their
            // latest values to the combiner in that order, and it emits only after every source
            // has emitted at least once.
            val resources =
                arrayListOf<Observable<Resource<StickerCollection>>>().apply {
                    collectionMetadataList.forEach {
                        add(assetCollectionDataSource.getStickerCollection(it.collectionId))
                        add(localCollectionDataSource.getStickerCollection(it.collectionId)
                            .toObservable())
                        add(fetchingCacheController.getStickerCollection(it.collectionId))
                        add(downloadingCacheController.getStickerCollection(it.collectionId))
                    }
                }

            //create instant display collection list
            emitter.setDisposable(Observable.combineLatest(
                resources,
                StickerCollectionCombiner()
            ).subscribeOn(Schedulers.io())
                .subscribe({ result ->
                    emitter.onNext(result)
                }, { e ->
                    emitter.onError(e)
                }))

            //collections not already being fetched are fetched from remote when the handler allows it
            fetchStickerCollections(collectionMetadataList, repositoryHandler)
        }
    }

    fun removeCollection(collectionId: Int): Completable {
        return localCollectionDataSource.removeStickerCollection(collectionId)
    }

    /**
     * Runs on the io scheduler without returning its subscription; results reach callers only
     * through the local database, the fetching cache and the stored update time.
     */
    private fun fetchStickerCollections(
        collectionMetadataList: List<CollectionMetadata>,
        repositoryHandler: RepositoryHandler
    ) {
        Observable.fromIterable(collectionMetadataList)
            .filter {
                // Checked before the collection is marked as fetching, so a second getCollections
                // call made while a fetch is running skips that collection.
                !fetchingCacheController.contains(it.collectionId)
            }
            .filter { collectionMetadata ->
                repositoryHandler.shouldFetchFromRemote(collectionMetadata.collectionId.toString())
            }
            .doOnNext { collectionMetadata ->
                fetchingCacheController.fetching(collectionMetadata.collectionId)
            }
            .flatMapSingle { collectionMetadata ->
                remoteCollectionDataSource
                    .fetchCollection(collectionMetadata)
                    .doOnSuccess {
                        // One that the filters below drop, empty or of another app type, ends as
                        // fetched with no stickers rather than staying marked as fetching.
                        if (it.isEmpty() || !AppTypeValidator.isAppTypeMatch(it.availableAppTypes)) {
                            // Recorded as a completed fetch with 0 stickers, because the filters
                            // further down stop this item before the later fetchComplete call.
                            fetchingCacheController.fetchComplete(collectionMetadata.collectionId, 0)
                        }
                    }
                    .onErrorReturn {
                        // The error is recorded against this collection and replaced with an empty
                        // collection, so one failed request does not end the stream for the
                        // others. The empty result is then dropped by the isEmpty filter.
                        fetchingCacheController.fetchError(collectionMetadata.collectionId, it)
                        RemoteStickerCollection.empty()
                    }
            }
            .filter { !it.isEmpty() }
            .map { StickerCollectionMapper.convertCollection(it) }
            .filter { AppTypeValidator.isAppTypeMatch(it.availableAppTypes) }
            .flatMapMaybe { entity ->
                localCollectionDataSource
                    .saveCollection(entity)
                    .map { entity }
                    .toMaybe()
                    .doOnError { fetchingCacheController.fetchError(entity.collectionId, it) }
                    .onErrorComplete()
            }
            .doOnNext { entity ->
                fetchingCacheController.fetchComplete(
                    entity.collectionId,
                    entity.collectionStickers.size
                )
            }
            .subscribeOn(Schedulers.io())
            .subscribe({ entity ->
                updateCollectionFetchedTime(entity)
            }, { e ->
                LyrebirdErrorReporter.report(e)
            })
    }

    /**
     * Does nothing if the collection is already being downloaded. Otherwise it registers the
     * collection with a progress count of 0 and downloads every sticker concurrently. If all
     * succeed, it saves the entity with its file paths and downloaded set to 1. The first failed
     * download or save ends the whole chain with downloadError, and nothing is saved.
     */
    fun downloadStickers(stickerCollectionEntity: StickerCollectionEntity) {
        var totalDownloadedSticker = 0
        if (downloadingCacheController.contains(stickerCollectionEntity.collectionId)) return
        else {
            downloadingCacheController.downloading(stickerCollectionEntity, totalDownloadedSticker)
            Observable.just(Unit)
                .flatMapIterable {
                    return@flatMapIterable stickerCollectionEntity.collectionStickers
                }
                .flatMapSingle { localSticker ->
                    fileDownloader
                        .downloadFile(localSticker.stickerUrl)
                        .map { file -> file.absolutePath }
                        .doOnSuccess {
                            // Progress reported per finished file; with 5 stickers the controller
                            // sees 0 at the start, then 1 through 5.
                            totalDownloadedSticker++
                            downloadingCacheController.downloading(
                                stickerCollectionEntity,
                                totalDownloadedSticker
                            )
                        }
                        .map { filePath ->
                            localSticker.apply {
                                // Mutates the sticker object inside the original entity, so paths
                                // are set on it even before the save succeeds.
                                this.filePath = filePath
                            }
                        }
                }
                .toList()
                .map { stickerList ->
                    stickerCollectionEntity.apply {
                        // flatMapSingle emits stickers as their downloads finish, so this list can
                        // be in a different order from the original one.
                        collectionStickers = stickerList
                    }
                }
                .flatMap { entity ->
                    entity.downloaded = 1
                    // The downloaded flag is set before saving so that the stored row records the
                    // download. The entity is passed on so that downloadComplete receives it.
                    localCollectionDataSource.saveCollection(entity).map { entity }
                }
                .subscribeOn(Schedulers.io())
                .subscribe({ entity ->
                    downloadingCacheController.downloadComplete(entity)
                },
                    { e ->
                        downloadingCacheController.downloadError(stickerCollectionEntity, e)
                    })
        }
    }

    /**
     * Called only for entities that were saved; stores the current time in epoch milliseconds,
     * keyed by collection id.
     */
    private fun updateCollectionFetchedTime(collectionEntity: StickerCollectionEntity) {
        stickerKeyboardPreferences.setCollectionUpdateTime(
            collectionEntity.collectionId,
            System.currentTimeMillis()
        )
    }
}
