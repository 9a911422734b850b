/*
 * Pairs the request that was served with the list of gallery media items returned for it.
 */
package com.elvalia.gallerylib.data.datasource.gallery.media

import com.elvalia.gallerylib.data.common.model.GalleryMediaItem
import com.elvalia.gallerylib.data.common.model.GalleryMediaRequest

data class GalleryMediaDataSourceResult(
    val request: GalleryMediaRequest,
    val galleryMediaDataList: List<GalleryMediaItem>
)
