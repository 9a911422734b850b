/*
 * Decides on each call whether sticker market items are stale, then asks the market repository for
 * them as an observable stream of Resource-wrapped entity lists. It reads a market-specific update
 * time, so market freshness is tracked apart from category freshness. The result is judged against
 * a seven-day window and passed to the repository through a RepositoryHandler.
 */
package com.elvalia.stickerlibdata.domain

import com.elvalia.android_core.data.Resource
import com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences
import com.elvalia.stickerlibdata.repository.RepositoryHandler
import com.elvalia.stickerlibdata.repository.market.StickerMarketRepository
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class StickerMarketUseCase(
    private val stickerMarketRepository: StickerMarketRepository,
    private val stickerKeyboardPreferences: StickerKeyboardPreferences
) {

    companion object {
        private val MARKET_UPDATE_INTERVAL_MILLIS: Long = TimeUnit.DAYS.toMillis(7)
    }

    fun fetchStickerMarketItems(): Observable<Resource<List<StickerMarketEntity>>> {
        val serviceUpdateTime = stickerKeyboardPreferences.getMarketServiceUpdateTime()
        // The comparison is strict: exactly seven days since the stored time still yields false.
        val shouldFetchFromRemote =
            System.currentTimeMillis() - serviceUpdateTime > MARKET_UPDATE_INTERVAL_MILLIS

        // The handler ignores key, so every key the repository asks about gets this one decision.
        return stickerMarketRepository.getStickerMarketItems(object : RepositoryHandler {
            override fun shouldFetchFromRemote(key: String?): Boolean {
                return shouldFetchFromRemote
            }
        })
    }
}
