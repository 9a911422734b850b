package com.elvalia.stickerlibdata.data.db.collection

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elvalia.stickerlibdata.data.StickerCollection
import com.elvalia.stickerlibdata.data.remote.model.LocaleName

/**
 * A remote collection kept on the device. [downloaded] is 1 once every sticker has a local file.
 */
@Entity(tableName = "collectionTable")
data class StickerCollectionEntity(
    @PrimaryKey override val collectionId: Int,
    var collectionStickers: List<LocalSticker>,
    var downloaded: Int,
    val availableAppTypes: List<String>,
    val collectionName: String,
    val localeNames: List<LocaleName>,
    val isPremium: Boolean
) : StickerCollection {

    val isStickersDownloaded: Boolean
        get() = downloaded == 1
}
