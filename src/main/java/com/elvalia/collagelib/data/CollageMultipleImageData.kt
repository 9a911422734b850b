/*
 * Carries a collage's photo list through a Bundle. writeTo splits each photo into its uri and its
 * orientation, and readFrom joins them back by index, so the order survives the round trip.
 */
package com.elvalia.collagelib.data

import android.net.Uri
import android.os.Bundle

/**
 * The photos picked for a collage, in picking order.
 */
data class CollageMultipleImageData(val mediaUriList: List<CollageMediaUriData>) {

    fun writeTo(bundle: Bundle) {
        bundle.putParcelableArrayList(KEY_URIS, ArrayList(mediaUriList.map { it.uri }))
        bundle.putIntArray(KEY_ORIENTATIONS, mediaUriList.map { it.orientation }.toIntArray())
    }

    companion object {
        private const val KEY_URIS = "collage_uris"
        private const val KEY_ORIENTATIONS = "collage_orientations"

        @Suppress("DEPRECATION")
        fun readFrom(bundle: Bundle?): CollageMultipleImageData {
            val uris = bundle?.getParcelableArrayList<Uri>(KEY_URIS).orEmpty()
            // A bundle without orientations gives each photo 0, and a null bundle gives an empty
            // list.
            val orientations = bundle?.getIntArray(KEY_ORIENTATIONS) ?: IntArray(uris.size)
            return CollageMultipleImageData(uris.mapIndexed { i, uri -> CollageMediaUriData(uri, orientations[i]) })
        }
    }
}
