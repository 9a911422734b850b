/*
 * Wraps a horizontal RecyclerView and its AdjustListAdapter. setViewState is the single entry
 * point: it binds the layout-level state first, then hands the item list and its update event to
 * the adapter.
 */
package com.elvalia.imagefilterlib.ui.adjust

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvalia.android_core.extensions.inflateCustomView
import com.elvalia.imagefilterlib.R
import com.elvalia.imagefilterlib.databinding.ViewAdjustListBinding
import com.elvalia.imagefilterlib.ui.adjust.viewstate.AdjustListViewState

/**
 * The adjust tab: the adjustments in a horizontal list, with a progress while they load.
 */
class AdjustListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: ViewAdjustListBinding = inflateCustomView(R.layout.view_adjust_list)

    val adapter = AdjustListAdapter()

    init {
        binding.recyclerViewAdjust.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewAdjust.adapter = adapter
    }

    fun setViewState(viewState: AdjustListViewState) {
        binding.viewState = viewState
        // Runs the layout's own binding at once, so the layout already reflects the new state when
        // the rows are updated.
        binding.executePendingBindings()
        adapter.setAdjustItemList(viewState.adjustItemViewStateList, viewState.adjustListUpdateEvent)
    }
}
