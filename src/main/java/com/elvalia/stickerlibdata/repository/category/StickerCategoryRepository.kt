/*
 * Streams sticker categories for each subscription. It emits a loading state first, then a success
 * for every list the device store emits. When the handler allows it, a remote fetch filters
 * categories and saves them in the background. The stream never completes on its own; disposing it
 * cancels both inner subscriptions.
 */
package com.elvalia.stickerlibdata.repository.category

import com.elvalia.android_core.data.Resource
import com.elvalia.stickerlibdata.data.StickerCategory
import com.elvalia.stickerlibdata.data.db.category.LocalCategoryDataSource
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences
import com.elvalia.stickerlibdata.data.remote.category.RemoteCategoryDataSource
import com.elvalia.stickerlibdata.repository.RepositoryHandler
import com.elvalia.stickerlibdata.util.validation.AppTypeValidator
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Categories from the device, refreshed from remote when the handler asks for it. Remote
 * categories are only saved; subscribers see them through the device's stream.
 */
class StickerCategoryRepository(
    private val remoteCategoryDataSource: RemoteCategoryDataSource,
    private val localCategoryDataSource: LocalCategoryDataSource,
    private val stickerKeyboardPreferences: StickerKeyboardPreferences
) {

    fun getStickerCategories(repositoryHandler: RepositoryHandler): Observable<Resource<List<StickerCategory>>> {
        return Observable.create { emitter ->
            var localCategories: List<StickerCategory>? = null
            emitter.onNext(Resource.loading(null))

            // Errors from the device stream are swallowed, so after such an error the subscriber
            // gets no further state from it.
            val local = localCategoryDataSource.getStickerCategories()
                .subscribeOn(Schedulers.io())
                .subscribe({ categories ->
                    localCategories = categories
                    emitter.onNext(Resource.success(categories))
                }, {})

            // A remote or save failure becomes an error state carrying the last device list, which
            // is still null if the device stream has not emitted yet.
            val remote = if (repositoryHandler.shouldFetchFromRemote(null)) {
                // Only categories whose app types match this app are kept; an empty remote list
                // saves nothing, yet still completes and stamps the update time.
                remoteCategoryDataSource.fetchStickerCategories()
                    .filter { it.isNotEmpty() }
                    .map { categories -> categories.filter { AppTypeValidator.isAppTypeMatch(it.availableAppTypes) } }
                    .flatMapCompletable { categories ->
                        localCategoryDataSource.saveStickerCategories(StickerCategoryMapper.mapToEntity(categories))
                    }
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // Stamped only after the save completes, so a failed fetch or save leaves
                        // the previous time in place.
                        stickerKeyboardPreferences.setServiceUpdateTime(System.currentTimeMillis())
                    }, { error ->
                        emitter.onNext(Resource.error(localCategories, error))
                    })
            } else {
                null
            }
            emitter.setCancellable {
                local.dispose()
                remote?.dispose()
            }
        }
    }
}
