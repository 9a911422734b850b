/*
 * Shows a horizontal row of items. On every update the row height is set from the widget, and the
 * items go to the adapter. The click listener is passed straight to the adapter.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.databinding.WidgetHomePageTemplateHorizontalsBinding
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetItem
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.adapter.HorizontalWidgetAdapter

/**
 * A row of labelled items, as high as the template's style says.
 */
internal class HorizontalsWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = WidgetHomePageTemplateHorizontalsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Created once per view, so the adapter's items and listener carry over between updates.
     */
    private val adapter = HorizontalWidgetAdapter()

    init {
        binding.recyclerViewHorizontals.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerViewHorizontals.adapter = adapter
    }

    fun setItemClickListener(itemClickListener: (HorizontalState.Item) -> Unit) {
        adapter.itemClickListener = itemClickListener
    }

    fun updateState(widget: WidgetItem.HorizontalsWidget) {
        // The height is written into the existing layout params, which does not trigger a layout
        // by itself, so the next line requests one.
        binding.recyclerViewHorizontals.layoutParams.height = widget.height
        binding.recyclerViewHorizontals.requestLayout()
        adapter.setItemList(widget.state.items)
    }
}
