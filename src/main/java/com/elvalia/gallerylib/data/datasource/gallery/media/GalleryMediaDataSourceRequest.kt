/*
 * Describes a media page as a start index, an item count and an optional folder id. There is one
 * subclass each for images, videos and all media. Each subclass overrides all three properties
 * with the same defaults and passes them on to the parent.
 */
package com.elvalia.gallerylib.data.datasource.gallery.media

/**
 * Gallery data source request model.
 */
internal sealed class GalleryMediaDataSourceRequest(
    open val startIndex: Int,
    open val itemCount: Int,
    open val folderId: String? = null
) {
    class Image(
        override val startIndex: Int,
        override val itemCount: Int,
        override val folderId: String? = null
    ) : GalleryMediaDataSourceRequest(startIndex, itemCount, folderId)

    class Video(
        override val startIndex: Int,
        override val itemCount: Int,
        override val folderId: String? = null
    ) : GalleryMediaDataSourceRequest(startIndex, itemCount, folderId)

    class All(
        override val startIndex: Int,
        override val itemCount: Int,
        override val folderId: String? = null
    ) : GalleryMediaDataSourceRequest(startIndex, itemCount, folderId)
}
