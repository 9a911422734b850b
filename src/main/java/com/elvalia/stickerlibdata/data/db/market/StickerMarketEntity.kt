package com.elvalia.stickerlibdata.data.db.market

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elvalia.stickerlibdata.data.common.AvailableType
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata
import com.elvalia.stickerlibdata.data.db.category.StickerCategoryEntity

/**
 * A pack of the sticker market: its category with the collections, the preview images and how
 * it is unlocked. [isDownloaded] is set from the downloaded collections, not stored by the
 * remote data.
 */
@Entity(tableName = "marketTable")
data class StickerMarketEntity(
    @PrimaryKey val marketGroupId: String,
    val collectionMetadataList: List<CollectionMetadata>,
    val categoryName: String,
    val marketGroupPreviewImage: String,
    val detailPreviewImagePath: String,
    val availableType: AvailableType,
    val categoryId: String,
    val collectionId: Int,
    val iconUrl: String,
    val categoryIndex: Int,
    val uiDisplayType: String,
    val uiSpanCount: Int,
    val abGroupList: List<String>,
    val availableAppTypeList: List<String>,
    var isDownloaded: Boolean = false
) {

    /**
     * The keyboard category this pack adds once downloaded.
     */
    val stickerCategoryEntity: StickerCategoryEntity
        get() = StickerCategoryEntity(
            categoryId, collectionMetadataList, categoryName, iconUrl, categoryIndex,
            uiDisplayType, uiSpanCount, abGroupList, availableAppTypeList
        )
}
