/*
 * Shows a HorizontalSquareWidget as a horizontally scrolling list. The binding inflates the layout
 * into this frame. The init block gives the RecyclerView a horizontal LinearLayoutManager and the
 * adapter. updateState hands the widget's items to the adapter, and setItemClickListener replaces
 * the adapter's click callback.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.databinding.WidgetHomePageTemplateHorizontalSquareBinding
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetItem
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.adapter.HorizontalSquareWidgetAdapter

/**
 * A row of square items.
 */
internal class HorizontalSquareWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * This must be initialized before init runs, because Kotlin runs property initializers and
     * init blocks in declaration order.
     */
    private val binding = WidgetHomePageTemplateHorizontalSquareBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = HorizontalSquareWidgetAdapter()

    init {
        binding.recyclerViewHorizontalSquare.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerViewHorizontalSquare.adapter = adapter
    }

    fun setItemClickListener(itemClickListener: (HorizontalSquareState.Item) -> Unit) {
        adapter.itemClickListener = itemClickListener
    }

    fun updateState(widget: WidgetItem.HorizontalSquareWidget) {
        // Only the items are passed on; the widget's id is not used here.
        adapter.setItemList(widget.state.items)
    }
}
