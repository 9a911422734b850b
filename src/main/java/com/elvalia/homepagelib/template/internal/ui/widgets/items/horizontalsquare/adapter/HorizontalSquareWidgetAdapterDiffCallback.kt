/*
 * Tells DiffUtil how the adapter's old and new lists relate: items match by id, and a matched pair
 * is unchanged only when the two are equal as a whole.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.adapter

import androidx.recyclerview.widget.DiffUtil
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState.Item

class HorizontalSquareWidgetAdapterDiffCallback(
    private val oldItemList: List<Item>,
    private val newItemList: List<Item>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItemList.size

    override fun getNewListSize() = newItemList.size

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        return oldItemList[oldItemPosition].id == newItemList[newItemPosition].id
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // For example, an item with the same id but another changed field gives true in
        // areItemsTheSame and false here, so DiffUtil updates it in place rather than removing and
        // reinserting it.
        return oldItemList[oldItemPosition] == newItemList[newItemPosition]
    }
}
