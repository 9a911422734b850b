/*
 * Sets up a horizontal RecyclerView with a FilterListAdapter and exposes that adapter, so callers
 * fill the list and attach listeners through it directly.
 */
package com.elvalia.imagefilterlib.ui.filter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvalia.android_core.extensions.inflateCustomView
import com.elvalia.imagefilterlib.R
import com.elvalia.imagefilterlib.databinding.ViewFilterListBinding

/**
 * The filter tab: a horizontal list of the catalogue's filters after a "none" row.
 */
class FilterListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: ViewFilterListBinding = inflateCustomView(R.layout.view_filter_list)

    /**
     * Created with the view and kept for its lifetime; the view itself holds no list state.
     */
    val adapter = FilterListAdapter()

    init {
        binding.recyclerViewFilter.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewFilter.adapter = adapter
    }
}
