/*
 * Models one media entry as a sealed hierarchy, so a Kotlin when over it needs only two branches:
 * Image or Video.
 */
package com.elvalia.gallerylib.data.common.model

import android.net.Uri
import java.util.Date

sealed class GalleryMediaItem(
    open val id: Long,
    open val mediaUri: Uri,
    open val dateAdded: Date,
    open val fileName: String,
    open val orientation: Int
) {

    data class Image(
        override val id: Long,
        override val mediaUri: Uri,
        override val dateAdded: Date,
        override val fileName: String,
        override val orientation: Int
    ) : GalleryMediaItem(id, mediaUri, dateAdded, fileName, orientation)

    /**
     * Only Video carries duration, and as a data class property it also counts in Video's
     * generated equals, hashCode and copy.
     */
    data class Video(
        override val id: Long,
        override val mediaUri: Uri,
        override val dateAdded: Date,
        override val fileName: String,
        override val orientation: Int,
        val duration: Long
    ) : GalleryMediaItem(id, mediaUri, dateAdded, fileName, orientation)
}
