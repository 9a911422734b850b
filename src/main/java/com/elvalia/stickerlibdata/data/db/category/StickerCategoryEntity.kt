/*
 * A keyboard category stored as one row keyed by categoryId. Its list-typed columns rely on the
 * database's type converters to become storable values.
 */
package com.elvalia.stickerlibdata.data.db.category

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elvalia.stickerlibdata.data.StickerCategory
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata

@Entity(tableName = "categoryTable")
data class StickerCategoryEntity(
    @PrimaryKey override val categoryId: String,
    override val collectionMetadataList: List<CollectionMetadata>,
    override val categoryName: String,
    val iconUrl: String,
    override val categoryIndex: Int,
    val displayType: String,
    val spanCount: Int,
    val abGroup: List<String>,
    val availableAppTypes: List<String>
) : StickerCategory
