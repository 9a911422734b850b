package com.elvalia.stickerlibdata.data

/**
 * A collection of stickers from one of the sources: assets, the database, or one being fetched or
 * downloaded.
 */
interface StickerCollection {
    val collectionId: Int
}
