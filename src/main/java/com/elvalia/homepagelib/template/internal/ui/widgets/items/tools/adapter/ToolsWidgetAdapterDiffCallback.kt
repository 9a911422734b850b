/*
 * Tells DiffUtil how two tool item lists differ: rows match by id, and matched rows count as
 * unchanged only when the items are equal. For example, an item that keeps its id but changes its
 * text is reported as a change rather than a remove and insert.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.adapter

import androidx.recyclerview.widget.DiffUtil
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.ToolsState

internal class ToolsWidgetAdapterDiffCallback(
    private val oldItemList: List<ToolsState.Item>,
    private val newItemList: List<ToolsState.Item>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItemList.size

    override fun getNewListSize(): Int = newItemList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItemList[oldItemPosition]
        val newItem = newItemList[newItemPosition]
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItemList[oldItemPosition] == newItemList[newItemPosition]

}
