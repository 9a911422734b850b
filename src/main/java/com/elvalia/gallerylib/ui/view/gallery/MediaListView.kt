/*
 * Wraps a three-column RecyclerView around MediaListAdapter and forwards the paging calls a host
 * needs: submitData, refresh and load-state listeners. Taps on cells go to onMediaItemClicked.
 * setSelectedItems reduces selection data to URIs for the adapter's badges. Thumbnails are loaded
 * at a third of the screen width, and pending loads are cancelled on detach.
 */
package com.elvalia.gallerylib.ui.view.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import com.elvalia.gallerylib.data.common.model.GalleryMediaItem
import com.elvalia.gallerylib.data.common.model.GalleryMediaItemData
import com.elvalia.gallerylib.databinding.ViewGalleryLibMediaListBinding
import com.elvalia.gallerylib.ui.common.data.MediaUriData
import com.elvalia.gallerylib.ui.common.image.ThumbnailLoader

private const val SPAN_COUNT = 3

/**
 * The paged media grid. Selected items show their place in the selection.
 */
class MediaListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var onMediaItemClicked: (GalleryMediaItem) -> Unit = {}

    private val binding = ViewGalleryLibMediaListBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Thumbnail size in px is the screen width divided by the column count, for example 1080 / 3 =
     * 360.
     */
    private val thumbnailLoader = ThumbnailLoader(resources.displayMetrics.widthPixels / SPAN_COUNT)
    /**
     * The lambda reads onMediaItemClicked on each tap, so a listener assigned later still applies.
     */
    private val adapter = MediaListAdapter(thumbnailLoader) { onMediaItemClicked(it) }

    init {
        binding.recyclerViewMediaList.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        binding.recyclerViewMediaList.adapter = adapter
    }

    /**
     * Suspends while paging delivers this data, until another submit replaces it or the calling
     * coroutine is cancelled.
     */
    suspend fun submitData(pagingData: PagingData<GalleryMediaItemData>) = adapter.submitData(pagingData)

    fun refresh() = adapter.refresh()

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) = adapter.addLoadStateListener(listener)

    fun setSelectedItems(items: List<MediaUriData>) {
        // Only the URIs are kept, and their order decides the badge numbers.
        adapter.selectedUris = items.map { it.uri }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        thumbnailLoader.cancelAll()
    }
}
