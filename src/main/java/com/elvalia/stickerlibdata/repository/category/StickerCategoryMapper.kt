/*
 * Converts remote sticker category models into database entities, either one at a time or as a
 * whole list. Most fields are copied as they are. The AB group and available app types are the
 * exception: a null value becomes a new empty list, so entities never hold null there.
 */
package com.elvalia.stickerlibdata.repository.category

import com.elvalia.stickerlibdata.data.db.category.StickerCategoryEntity
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerCategory

object StickerCategoryMapper {

    fun mapToEntity(stickerCategory: RemoteStickerCategory): StickerCategoryEntity {
        return StickerCategoryEntity(
            categoryId = stickerCategory.categoryId,
            collectionMetadataList = stickerCategory.collectionMetadataList,
            categoryName = stickerCategory.categoryName,
            iconUrl = stickerCategory.iconUrl,
            categoryIndex = stickerCategory.categoryIndex,
            displayType = stickerCategory.displayType,
            spanCount = stickerCategory.spanCount,
            abGroup = stickerCategory.ABGroup ?: arrayListOf(),
            availableAppTypes = stickerCategory.availableAppTypes ?: arrayListOf()
        )
    }

    /**
     * Keeps the input order and maps each element through the single-item overload. An empty input
     * gives an empty list.
     */
    fun mapToEntity(stickerCategoryList: List<RemoteStickerCategory>): List<StickerCategoryEntity> {
        val result = mutableListOf<StickerCategoryEntity>()
        for (category in stickerCategoryList) {
            result.add(mapToEntity(category))
        }
        return result
    }
}
