/*
 * Feeds gallery media to the Paging library one page at a time by asking the controller for a page
 * number, page size and optional folder. Keys are zero-based page indices that only move forward,
 * and the first empty page ends the list.
 */
package com.elvalia.gallerylib.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.elvalia.gallerylib.data.common.model.GalleryMediaItemData
import com.elvalia.gallerylib.data.controller.GalleryController
import com.elvalia.gallerylib.data.controller.MediaPageRequest

class GalleryPagingSource(
    private val controller: GalleryController,
    private val folderName: String?,
    private val pageCount: Int
) : PagingSource<Int, GalleryMediaItemData>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GalleryMediaItemData> {
        return try {
            // The initial load has no key, so it starts at page 0.
            val pageNumber = params.key ?: 0
            val mediaPageRequest = MediaPageRequest(pageNumber, pageCount, folderName)
            val pagedList = controller.getMediaItems(mediaPageRequest)

            LoadResult.Page(
                data = pagedList,
                nextKey = if (pagedList.isEmpty()) null else pageNumber + 1,
                prevKey = null
            )
        } catch (exception: Exception) {
            // A controller exception becomes an error result, so the Paging library reports it
            // instead of the load throwing.
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, GalleryMediaItemData>): Int? {
        // prevKey is always null here, so the refresh key comes from nextKey minus 1; for example,
        // page 2 has nextKey 3, which gives 2.
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.prevKey?.plus(1) ?: state
                .closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }
}
