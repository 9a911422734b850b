/*
 * Holds a collection's data as the server's JSON gives it, with nullable lists, and uses id -1 to
 * mark an empty instance.
 */
package com.elvalia.stickerlibdata.data.remote.model

/**
 * A collection as the CDN serves it under `collection/<id>.json`.
 */
data class RemoteStickerCollection(
    val collectionId: Int,
    val collectionName: String,
    val localeNames: List<LocaleName>?,
    val stickers: List<RemoteSticker>?,
    val availableAppTypes: List<String>?,
    val isPremium: Boolean
) {

    /**
     * Only the id is checked, so any instance with id -1 counts as empty, whatever its stickers.
     */
    fun isEmpty(): Boolean = collectionId == -1

    companion object {
        fun empty() = RemoteStickerCollection(-1, "", null, null, null, false)
    }
}
