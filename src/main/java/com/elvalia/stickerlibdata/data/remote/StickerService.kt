/*
 * Retrofit endpoints that fetch the market's category list, its item list and single collections,
 * each delivered once as a Single.
 */
package com.elvalia.stickerlibdata.data.remote

import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerCategory
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerCollection
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerMarketItem
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Web service to sticker market api.
 */
interface StickerService {

    /**
     * The relative file names resolve against the base URL given to Retrofit.
     */
    @GET("sticker_categories.json")
    fun getStickerCategories(): Single<List<RemoteStickerCategory>>

    @GET("sticker_market.json")
    fun getRemoteStickerMarketItems(): Single<List<RemoteStickerMarketItem>>

    @GET
    fun getCollection(@Url collectionUrl: String): Single<RemoteStickerCollection>
}
