/*
 * Feeds the selected media to a RecyclerView. Each row loads its thumbnail through the shared
 * ThumbnailLoader and reports a tap on its remove icon with that item. setItems replaces the list
 * as a whole, and the new list is not compared with the old.
 */
package com.elvalia.gallerylib.ui.view.selectedlist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.gallerylib.databinding.ViewGalleryLibSelectedMediaListItemBinding
import com.elvalia.gallerylib.ui.common.data.MediaUriData
import com.elvalia.gallerylib.ui.common.image.ThumbnailLoader

internal class SelectedMediaListAdapter(
    private val thumbnailLoader: ThumbnailLoader,
    private val onRemoveClicked: (MediaUriData) -> Unit
) : RecyclerView.Adapter<SelectedMediaListAdapter.ViewHolder>() {

    private var items: List<MediaUriData> = emptyList()

    /**
     * Every row is rebound on each update, reloading all thumbnails, and there are no move or
     * removal animations, because the old and new lists are not compared.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<MediaUriData>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ViewGalleryLibSelectedMediaListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder.binding) {
        val item = items[position]
        thumbnailLoader.load(imageViewMediaItem, item.uri)
        // The listener captures the MediaUriData at bind time, so removal names the item itself
        // rather than a position that could be out of date.
        imageViewRemove.setOnClickListener { onRemoveClicked(item) }
    }

    class ViewHolder(val binding: ViewGalleryLibSelectedMediaListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
