/*
 * Maps a MediaPageRequest onto a GalleryMediaRequest for the fixed media type, runs the query on
 * the IO dispatcher and wraps each result in GalleryMediaItemData.
 */
package com.elvalia.gallerylib.data.controller

import android.content.Context
import com.elvalia.gallerylib.data.common.model.FolderConfig
import com.elvalia.gallerylib.data.common.model.GalleryMediaItemData
import com.elvalia.gallerylib.data.common.model.GalleryMediaRequest
import com.elvalia.gallerylib.data.common.model.GalleryMediaType
import com.elvalia.gallerylib.data.datasource.gallery.media.GalleryMediaDataSource
import com.elvalia.gallerylib.data.datasource.orientation.OrientationMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads pages of gallery media of one type off the main thread. A request without a folder name
 * covers every folder except [excludedFolderNames].
 */
class GalleryController(
    context: Context,
    private val galleryMediaType: GalleryMediaType,
    private val excludedFolderNames: List<String>
) {

    /**
     * Built on the application context, so the controller keeps no Activity alive.
     */
    private val dataSource = GalleryMediaDataSource(context.applicationContext, OrientationMapper())

    suspend fun getMediaItems(request: MediaPageRequest): List<GalleryMediaItemData> =
        withContext(Dispatchers.IO) {
            // folderName "Camera" gives Single("Camera"); null gives All with the excluded names,
            // while pageIndex and pageCount pass through unchanged.
            val folderConfig = request.folderName?.let { FolderConfig.Single(it) }
                ?: FolderConfig.All(excludedFolderNames)
            dataSource.getMediaList(
                GalleryMediaRequest(galleryMediaType, request.pageIndex, request.pageCount, folderConfig)
            ).galleryMediaDataList.map { GalleryMediaItemData(it) }
        }
}
