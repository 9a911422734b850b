/*
 * Bundles one paged media query's type filter, paging values and folder settings.
 */
package com.elvalia.gallerylib.data.common.model

data class GalleryMediaRequest(
    val galleryMediaType: GalleryMediaType,
    val pageIndex: Int,
    val pageCount: Int,
    val folderConfig: FolderConfig,
)
