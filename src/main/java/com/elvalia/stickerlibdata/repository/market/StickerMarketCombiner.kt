/*
 * Marks which market entries are downloaded, as an RxJava BiFunction that combines an entity list
 * with downloaded collection ids. It changes the given entities in place and returns that same
 * list.
 */
package com.elvalia.stickerlibdata.repository.market

import com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity

import io.reactivex.functions.BiFunction

class StickerMarketCombiner :
    BiFunction<List<StickerMarketEntity>, List<Int>, List<StickerMarketEntity>> {

    override fun apply(
        stickerMarketList: List<StickerMarketEntity>,
        downloadedCollectionIdList: List<Int>
    ): List<StickerMarketEntity> {

        // Marks each market entity whose collection id is among the downloaded ones
        stickerMarketList.forEach {
            // Each lookup scans the whole id list, so the cost grows with entries times ids.
            it.isDownloaded = downloadedCollectionIdList.contains(it.collectionId)
        }

        return stickerMarketList
    }
}
