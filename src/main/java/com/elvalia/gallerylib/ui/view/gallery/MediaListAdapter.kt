/*
 * Binds paged GalleryMediaItemData to grid cells. Each cell shows a thumbnail, a play icon and
 * duration for videos, and a badge with the item's 1-based place in selectedUris. A full bind
 * loads the thumbnail and click listener. Assigning selectedUris rebinds every row with a
 * selection payload, which touches only the badge. DiffCallback matches items by media URI, so
 * paging updates keep existing holders.
 */
package com.elvalia.gallerylib.ui.view.gallery

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.gallerylib.data.common.model.GalleryMediaItem
import com.elvalia.gallerylib.data.common.model.GalleryMediaItemData
import com.elvalia.gallerylib.databinding.ViewGalleryLibMediaListItemBinding
import com.elvalia.gallerylib.ui.common.extensions.convertMillisToHHmmSS
import com.elvalia.gallerylib.ui.common.image.ThumbnailLoader

private const val PAYLOAD_SELECTION = "selection"

internal class MediaListAdapter(
    private val thumbnailLoader: ThumbnailLoader,
    private val onItemClicked: (GalleryMediaItem) -> Unit
) : PagingDataAdapter<GalleryMediaItemData, MediaListAdapter.ViewHolder>(DiffCallback) {

    /**
     * A change redraws only the selection marks, not the previews.
     */
    var selectedUris: List<Uri> = emptyList()
        set(value) {
            field = value
            // The payload covers the whole range because adding or removing one URI shifts the
            // index, and so the badge number, of every selected item after it.
            notifyItemRangeChanged(0, itemCount, PAYLOAD_SELECTION)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ViewGalleryLibMediaListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Paging returns null for a placeholder position; such a holder is left as it is.
        val item = getItem(position)?.galleryMediaItem ?: return
        // An empty payload list means a full bind, as sent by the two-argument overload, so the
        // thumbnail and click listener are bound; a selection-only rebind keeps them.
        if (PAYLOAD_SELECTION !in payloads) {
            holder.bind(item)
        }
        // indexOf gives -1 for an unselected URI; the third selected URI gives 2, shown as badge
        // 3.
        holder.bindSelection(selectedUris.indexOf(item.mediaUri))
    }

    /**
     * Full binds go through the payload overload with no payloads, so both paths share one body.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        onBindViewHolder(holder, position, mutableListOf())

    inner class ViewHolder(private val binding: ViewGalleryLibMediaListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GalleryMediaItem) = with(binding) {
            thumbnailLoader.load(imageViewMediaItem, item.mediaUri)
            imageViewPlayIcon.isVisible = item is GalleryMediaItem.Video
            textViewVideoDuration.isVisible = item is GalleryMediaItem.Video
            if (item is GalleryMediaItem.Video) {
                textViewVideoDuration.text = item.duration.convertMillisToHHmmSS()
            }
            // The listener captures this item and is replaced on each full bind, so a recycled
            // cell never reports the item it showed before.
            root.setOnClickListener { onItemClicked(item) }
        }

        /**
         * [selectedIndex] is the item's place in the selection, -1 when it is not selected.
         */
        fun bindSelection(selectedIndex: Int) = with(binding.textViewAddedCount) {
            isVisible = selectedIndex >= 0
            text = (selectedIndex + 1).toString()
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<GalleryMediaItemData>() {
        /**
         * The same URI counts as the same item, so DiffUtil can move or keep holders instead of
         * rebinding them.
         */
        override fun areItemsTheSame(oldItem: GalleryMediaItemData, newItem: GalleryMediaItemData) =
            oldItem.galleryMediaItem.mediaUri == newItem.galleryMediaItem.mediaUri

        /**
         * Compared with GalleryMediaItemData's equals; any difference triggers a full rebind of
         * that cell.
         */
        override fun areContentsTheSame(oldItem: GalleryMediaItemData, newItem: GalleryMediaItemData) =
            oldItem == newItem
    }
}
