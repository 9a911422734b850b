/*
 * Shows the current multi-selection as a horizontal strip of 64 dp thumbnails. A title counts the
 * selected items against the maximum, and an apply button sits beside it. setSelectedItems updates
 * the strip, the count and the apply button's dimming together, so it is called on every selection
 * change. Removal taps go to onRemoveClicked and apply taps to the listener from
 * setOnApplyClickListener; the view never changes the selection itself.
 */
package com.elvalia.gallerylib.ui.view.selectedlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvalia.gallerylib.R
import com.elvalia.gallerylib.databinding.ViewGalleryLibSelectedMediaListBinding
import com.elvalia.gallerylib.ui.common.data.MediaUriData
import com.elvalia.gallerylib.ui.common.image.ThumbnailLoader

private const val PREVIEW_SIZE_DP = 64
private const val DISABLED_ALPHA = 0.4f

/**
 * The items of a multiple selection in order, each removable, with the apply action. Apply is
 * dimmed while fewer than the minimum are selected.
 */
class SelectedMediaListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var onRemoveClicked: (MediaUriData) -> Unit = {}

    private val binding = ViewGalleryLibSelectedMediaListBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * 64 dp in px, truncated; a density of 3 gives 192.
     */
    private val thumbnailLoader = ThumbnailLoader((PREVIEW_SIZE_DP * resources.displayMetrics.density).toInt())
    /**
     * The lambda reads onRemoveClicked on each tap, so a listener assigned after construction
     * still applies.
     */
    private val adapter = SelectedMediaListAdapter(thumbnailLoader) { onRemoveClicked(it) }

    init {
        binding.recyclerViewSelectedMediaList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewSelectedMediaList.adapter = adapter
    }

    fun setOnApplyClickListener(onApplyClicked: () -> Unit) {
        binding.imageViewApplyMultiSelection.setOnClickListener { onApplyClicked() }
    }

    fun setSelectedItems(items: List<MediaUriData>, minCount: Int, maxCount: Int) {
        adapter.setItems(items)
        // The format arguments are the count and then the maximum, for example 2 and 10 when two
        // of at most ten are chosen.
        binding.textViewSelectedMediaListTitle.text =
            context.getString(R.string.gallery_lib_selected_media_title, items.size, maxCount)
        // Only the alpha changes and the button keeps its click listener, so the apply listener is
        // still called below the minimum. With minCount 2, one item gives 0.4 and two give 1.
        binding.imageViewApplyMultiSelection.alpha = if (items.size >= minCount) 1f else DISABLED_ALPHA
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        thumbnailLoader.cancelAll()
    }
}
