package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.adapter

import androidx.recyclerview.widget.DiffUtil
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState

/**
 * Tells DiffUtil how two item lists relate: items with the same id are the same row, and that row
 * is rebound only when the two items are not equal.
 */
internal class HorizontalWidgetAdapterDiffCallback(
    private val oldItemList: List<HorizontalState.Item>,
    private val newItemList: List<HorizontalState.Item>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItemList.size

    override fun getNewListSize() = newItemList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItemList[oldItemPosition]
        val newItem = newItemList[newItemPosition]
        // Matching ids let DiffUtil treat a row as moved or changed rather than removed and
        // inserted.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItemList[oldItemPosition]
        val newItem = newItemList[newItemPosition]
        // Compared with equals; false for a same-id pair marks the row as changed.
        return oldItem == newItem
    }
}
