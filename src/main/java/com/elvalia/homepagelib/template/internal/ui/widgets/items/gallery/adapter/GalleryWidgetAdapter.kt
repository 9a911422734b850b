/*
 * Feeds gallery items to a RecyclerView, diffing each new list against its own copy of the
 * previous one so only changed rows update; getItemCount and onBindViewHolder read that copy.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery.GalleryState

internal class GalleryWidgetAdapter : RecyclerView.Adapter<GalleryWidgetItemViewHolder>() {

    private val itemList = arrayListOf<GalleryState.Item>()

    /**
     * Each holder receives this listener when it is created, so it must be set before rows are
     * created to reach them.
     */
    var itemClickListener: ((GalleryState.Item) -> Unit)? = null

    fun setItemList(itemList: List<GalleryState.Item>) {

        // The diff reads the old contents, so the copy is replaced only after calculateDiff.
        val result = DiffUtil.calculateDiff(
            GalleryWidgetAdapterDiffCallback(
                this.itemList,
                itemList
            )
        )

        result.dispatchUpdatesTo(this)

        this.itemList.clear()
        this.itemList.addAll(itemList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryWidgetItemViewHolder {
        return GalleryWidgetItemViewHolder.create(
            parent,
            itemClickListener
        )
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: GalleryWidgetItemViewHolder, position: Int) {
        val item = itemList[position]
        holder.bind(item)
    }
}
