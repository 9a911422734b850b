/*
 * Tells DiffUtil how two gallery item lists relate: rows match when their ids are equal, and
 * matched rows are left alone only when the items are equal as a whole.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery.adapter

import androidx.recyclerview.widget.DiffUtil
import com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery.GalleryState

internal class GalleryWidgetAdapterDiffCallback(
    private val oldItemList: List<GalleryState.Item>,
    private val newItemList: List<GalleryState.Item>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItemList.size
    }

    override fun getNewListSize(): Int {
        return newItemList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItemList[oldItemPosition]
        val new = newItemList[newItemPosition]
        return old.id == new.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItemList[oldItemPosition]
        val new = newItemList[newItemPosition]
        // For example, an item with the same id but a new uri matches its old row yet is rebound.
        return old == new
    }
}
