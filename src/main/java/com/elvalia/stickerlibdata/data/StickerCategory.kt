package com.elvalia.stickerlibdata.data

import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata

/**
 * A keyboard tab: the collections it lists, in order.
 */
interface StickerCategory {
    val categoryId: String
    val collectionMetadataList: List<CollectionMetadata>
    val categoryIndex: Int
    val categoryName: String
}
