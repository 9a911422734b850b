/*
 * Turns a ToolsWidgetIconView into a row of the tools list. create builds the view from the
 * parent's context, and init sends clicks on to the listener. bind passes each icon state to the
 * view together with the holder's mode.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.ToolsState

/**
 * The mode is fixed when the holder is created.
 */
internal class ToolsWidgetIconViewHolder(
    val view: ToolsWidgetIconView,
    itemClickListener: ((ToolsState.Item) -> Unit)?,
    private val toolsAdapterMode: ToolsAdapterMode
) : RecyclerView.ViewHolder(view) {

    init {
        // The listener is a plain constructor parameter captured by this lambda, so it cannot be
        // replaced after creation. If it is null, clicks do nothing.
        view.setItemClickListener { itemClickListener?.invoke(it) }
    }

    fun bind(item: ToolsState.Item.Icon) {
        view.updateState(item, toolsAdapterMode)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ((ToolsState.Item) -> Unit)?,
            toolsAdapterMode: ToolsAdapterMode
        ) = ToolsWidgetIconViewHolder(ToolsWidgetIconView(parent.context), itemClickListener, toolsAdapterMode)
    }
}
