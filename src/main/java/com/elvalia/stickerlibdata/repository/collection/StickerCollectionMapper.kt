/*
 * Converts a remote collection description into the database row stored for it before any sticker
 * file is on the device.
 */
package com.elvalia.stickerlibdata.repository.collection

import com.elvalia.stickerlibdata.data.db.collection.LocalSticker
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerCollection

/**
 * Null sticker, app-type and locale-name lists become empty ones, each sticker keeps only its URL,
 * and downloaded starts at 0.
 */
object StickerCollectionMapper {

    /**
     * A fetched collection, not downloaded yet.
     */
    fun convertCollection(remoteStickerCollection: RemoteStickerCollection): StickerCollectionEntity =
        StickerCollectionEntity(
            collectionId = remoteStickerCollection.collectionId,
            collectionStickers = remoteStickerCollection.stickers.orEmpty().map { LocalSticker(it.stickerUrl) },
            downloaded = 0,
            availableAppTypes = remoteStickerCollection.availableAppTypes.orEmpty(),
            collectionName = remoteStickerCollection.collectionName,
            localeNames = remoteStickerCollection.localeNames.orEmpty(),
            isPremium = remoteStickerCollection.isPremium
        )
}
