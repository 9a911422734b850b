/*
 * Holds a picked item and stores lists of them in a Bundle as two parallel entries: the Uris under
 * the key, and their orientations under the key plus ".orientation".
 */
package com.elvalia.gallerylib.ui.common.data

import android.net.Uri
import android.os.Bundle
import androidx.core.os.BundleCompat

/**
 * A picked media item with its EXIF orientation code (0 when unknown).
 */
data class MediaUriData(
    val uri: Uri,
    val orientation: Int
)

internal fun Bundle.putMediaUriDataList(key: String, items: List<MediaUriData>) {
    putParcelableArrayList(key, ArrayList(items.map { it.uri }))
    putIntArray("$key.orientation", items.map { it.orientation }.toIntArray())
}

internal fun Bundle.getMediaUriDataList(key: String): List<MediaUriData> {
    val uris = BundleCompat.getParcelableArrayList(this, key, Uri::class.java) ?: return emptyList()
    // A missing orientation array gives 0, the unknown code, for every item.
    val orientations = getIntArray("$key.orientation") ?: IntArray(uris.size)
    return uris.mapIndexed { index, uri -> MediaUriData(uri, orientations[index]) }
}
