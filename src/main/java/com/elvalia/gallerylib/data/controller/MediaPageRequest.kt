package com.elvalia.gallerylib.data.controller

/**
 * One page of media; a null folder name asks for all folders.
 */
data class MediaPageRequest(
    val pageIndex: Int,
    val pageCount: Int,
    val folderName: String?
)
