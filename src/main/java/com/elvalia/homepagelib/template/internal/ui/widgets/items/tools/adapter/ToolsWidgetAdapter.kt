/*
 * Feeds tool items into a RecyclerView. setItemList diffs the new list against the stored one and
 * records the layout mode. onCreateViewHolder passes view holders the mode and the click listener
 * held at creation time, so both should be set before holders are made. onBindViewHolder then
 * hands each Icon item to its holder.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.ToolsState

internal class ToolsWidgetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemList = mutableListOf<ToolsState.Item>()
    private var toolsAdapterMode: ToolsAdapterMode = ToolsAdapterMode.Scrollable()

    var itemClickListener: ((ToolsState.Item) -> Unit)? = null

    /**
     * The mode is stored first so holders created for inserted rows get it. The diff is taken
     * against the list still held, and only then is the held list replaced with the new contents.
     */
    fun setItemList(itemList: List<ToolsState.Item>, toolsAdapterMode: ToolsAdapterMode) {
        this.toolsAdapterMode = toolsAdapterMode
        val result = DiffUtil.calculateDiff(ToolsWidgetAdapterDiffCallback(this.itemList, itemList))
        result.dispatchUpdatesTo(this)
        this.itemList.clear()
        this.itemList.addAll(itemList)
    }

    override fun getItemViewType(position: Int): Int = when (itemList[position]) {
        is ToolsState.Item.Icon -> TYPE_ICON
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_ICON -> ToolsWidgetIconViewHolder.create(
                parent,
                itemClickListener,
                toolsAdapterMode
            )
            else -> throw IllegalStateException("Can not handle this view type $viewType")
        }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ToolsWidgetIconViewHolder -> holder.bind(itemList[position] as ToolsState.Item.Icon)
            else -> Unit // No operation
        }
    }

}

private const val TYPE_ICON = 1
