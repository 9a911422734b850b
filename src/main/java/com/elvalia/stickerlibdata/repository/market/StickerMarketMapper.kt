/*
 * Converts remote sticker market items into database entities, either one at a time or as a list.
 * Most fields are copied from the item's nested category object. Missing optional values get
 * fallbacks so that the entity always receives values.
 */
package com.elvalia.stickerlibdata.repository.market

import com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerMarketItem

object StickerMarketMapper {

    /**
     * collectionId comes from the first collection metadata entry. An empty metadata list gives
     * -1. Null AB group and app type lists become new empty lists.
     */
    fun mapToEntity(remoteStickerMarketItem: RemoteStickerMarketItem): StickerMarketEntity {
        return StickerMarketEntity(
            marketGroupId = remoteStickerMarketItem.marketGroupId,
            collectionMetadataList = remoteStickerMarketItem.remoteStickerCategory.collectionMetadataList,
            categoryName = remoteStickerMarketItem.remoteStickerCategory.categoryName,
            marketGroupPreviewImage = remoteStickerMarketItem.marketGroupPreviewImage,
            detailPreviewImagePath = remoteStickerMarketItem.marketDetailCoverImage,
            availableType = remoteStickerMarketItem.availableType,
            categoryId = remoteStickerMarketItem.remoteStickerCategory.categoryId,
            collectionId = remoteStickerMarketItem.remoteStickerCategory.collectionMetadataList.getOrNull(
                0
            )?.collectionId ?: -1,
            iconUrl = remoteStickerMarketItem.remoteStickerCategory.iconUrl,
            categoryIndex = remoteStickerMarketItem.remoteStickerCategory.categoryIndex,
            uiDisplayType = remoteStickerMarketItem.remoteStickerCategory.displayType,
            uiSpanCount = remoteStickerMarketItem.remoteStickerCategory.spanCount,
            abGroupList = remoteStickerMarketItem.remoteStickerCategory.ABGroup
                ?: arrayListOf(),
            availableAppTypeList = remoteStickerMarketItem.remoteStickerCategory.availableAppTypes
                ?: arrayListOf()
        )
    }

    /**
     * Applies the single-item overload to each element in order. An empty input gives an empty
     * list.
     */
    fun mapToEntity(remoteStickerMarketItemList: List<RemoteStickerMarketItem>): List<StickerMarketEntity> {
        val stickerMarketEntityList = mutableListOf<StickerMarketEntity>()

        remoteStickerMarketItemList.forEach {
            stickerMarketEntityList.add(mapToEntity(it))
        }

        return stickerMarketEntityList
    }
}
