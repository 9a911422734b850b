/*
 * Shows the tools row in a horizontal RecyclerView. updateState chooses an adapter mode from the
 * item count and gives it to ToolsWidgetAdapter together with the items. setItemClickListener
 * replaces the adapter's click callback.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.tools

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.databinding.WidgetHomePageTemplateToolsBinding
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetItem
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.adapter.ToolsAdapterMode
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.adapter.ToolsWidgetAdapter

/**
 * The tools row: up to [MAX_FIXED_ITEMS] tools share the screen's width, more scroll.
 */
internal class ToolsWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * This must stay above init, which reads it; property initializers and init blocks run in
     * declaration order.
     */
    private val binding = WidgetHomePageTemplateToolsBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = ToolsWidgetAdapter()

    init {
        binding.recyclerViewTools.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerViewTools.adapter = adapter
    }

    fun setItemClickListener(itemClickListener: (ToolsState.Item) -> Unit) {
        adapter.itemClickListener = itemClickListener
    }

    fun updateState(widget: WidgetItem.ToolsWidget) {
        val items = widget.state.items
        // For example, 5 tools give Fixed(5, paddingStart) and 6 tools give Scrollable. The
        // padding is read each time the state updates, not once at creation.
        val mode = if (items.size <= MAX_FIXED_ITEMS) {
            ToolsAdapterMode.Fixed(items.size, binding.recyclerViewTools.paddingStart)
        } else {
            ToolsAdapterMode.Scrollable()
        }
        // The mode goes with every list update, so a count that crosses the limit switches the
        // mode.
        adapter.setItemList(items, mode)
    }

    private companion object {
        const val MAX_FIXED_ITEMS = 5
    }
}
