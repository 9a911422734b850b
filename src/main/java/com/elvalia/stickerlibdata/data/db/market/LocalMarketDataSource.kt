package com.elvalia.stickerlibdata.data.db.market

import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Market packs kept on the device; a save replaces the whole list.
 */
class LocalMarketDataSource(private val stickerMarketDao: StickerMarketDao) {

    fun getStickerMarketEntities(): Flowable<List<StickerMarketEntity>> =
        stickerMarketDao.getStickerMarketEntities()

    fun saveStickerMarketEntities(marketEntities: List<StickerMarketEntity>): Completable =
        Completable.fromAction {
            stickerMarketDao.clearStickerMarketEntities()
            stickerMarketDao.insertMarketEntities(marketEntities)
        }
}
