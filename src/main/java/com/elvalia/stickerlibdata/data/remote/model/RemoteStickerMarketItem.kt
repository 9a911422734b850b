package com.elvalia.stickerlibdata.data.remote.model

import com.elvalia.stickerlibdata.data.common.AvailableType

/**
 * A market pack as `sticker_market.json` lists it.
 */
data class RemoteStickerMarketItem(
    val marketGroupId: String,
    val remoteStickerCategory: RemoteStickerCategory,
    val marketGroupPreviewImage: String,
    val marketDetailCoverImage: String,
    val availableType: AvailableType
)
