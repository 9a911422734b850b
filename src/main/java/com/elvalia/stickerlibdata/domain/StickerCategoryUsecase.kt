/*
 * Works out on each call whether sticker categories are stale, then asks the category repository
 * for them as an observable stream of Resource-wrapped lists. A category set counts as stale when
 * more than seven days have passed since the stored service update time. The repository gets that
 * decision through a RepositoryHandler, which gives the same answer for every key.
 */
package com.elvalia.stickerlibdata.domain

import com.elvalia.android_core.data.Resource
import com.elvalia.stickerlibdata.data.StickerCategory
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences
import com.elvalia.stickerlibdata.repository.RepositoryHandler
import com.elvalia.stickerlibdata.repository.category.StickerCategoryRepository
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class StickerCategoryUsecase(
    private val stickerCategoryRepository: StickerCategoryRepository,
    private val stickerKeyboardPreferences: StickerKeyboardPreferences
) {

    companion object {
        private val CATEGORY_UPDATE_INTERVAL_MILLIS: Long = TimeUnit.DAYS.toMillis(7)
    }

    fun fetchStickerCategories(): Observable<Resource<List<StickerCategory>>> {
        val serviceUpdateTime = stickerKeyboardPreferences.getServiceUpdateTime()
        // The comparison is strict: if the stored time is eight days old the result is true, but
        // exactly seven days old gives false.
        val shouldFetchFromRemote =
            System.currentTimeMillis() - serviceUpdateTime > CATEGORY_UPDATE_INTERVAL_MILLIS

        return stickerCategoryRepository.getStickerCategories(object : RepositoryHandler {
            override fun shouldFetchFromRemote(key: String?): Boolean {
                return shouldFetchFromRemote
            }
        })
    }
}
