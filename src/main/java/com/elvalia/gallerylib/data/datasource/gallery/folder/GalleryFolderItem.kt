/*
 * Holds a folder's fixed id and name, plus a preview URI and last-modified time that can be
 * changed in place.
 */
package com.elvalia.gallerylib.data.datasource.gallery.folder

internal data class GalleryFolderItem(
    val folderId: String,
    val folderName: String,
    var previewFileUri: String,
    var lastModified: Long
)
