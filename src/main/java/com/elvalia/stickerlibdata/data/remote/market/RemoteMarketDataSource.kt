/*
 * Fetches the market item list from the sticker service.
 */
package com.elvalia.stickerlibdata.data.remote.market

import com.elvalia.stickerlibdata.data.remote.ServiceProvider
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerMarketItem
import io.reactivex.Single

class RemoteMarketDataSource {

    /**
     * Defer starts a new request on every subscription.
     */
    fun fetchRemoteMarketItems(): Single<List<RemoteStickerMarketItem>> =
        Single.defer { ServiceProvider.stickerService.getRemoteStickerMarketItems() }
}
