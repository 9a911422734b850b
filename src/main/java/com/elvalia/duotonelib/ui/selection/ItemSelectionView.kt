/*
 * Shows the duotone items in a horizontal RecyclerView and forwards row taps to
 * itemClickedListener. The adapter holds the same ItemViewState objects as the view model, so it
 * redraws rows from their current flags: setViewState rebinds the whole list, while
 * setSelectedItemChangedEvent rebinds only the rows whose choice changed.
 */
package com.elvalia.duotonelib.ui.selection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.duotonelib.databinding.LayoutItemSelectionBinding
import com.elvalia.duotonelib.event.SelectedItemChangedEvent
import com.elvalia.duotonelib.ui.ViewState
import com.elvalia.duotonelib.ui.selection.viewholder.ItemViewHolder

/**
 * The horizontal list of duotone items; a tap reports the item's position and view state.
 */
class ItemSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = LayoutItemSelectionBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = ItemAdapter()

    /**
     * Read at tap time, so it can be set after the rows are created.
     */
    var itemClickedListener: ((itemPosition: Int, itemViewState: ItemViewState) -> Unit)? = null

    init {
        binding.maskRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.maskRecyclerView.adapter = adapter
    }

    fun setViewState(viewState: ViewState) {
        adapter.items = viewState.itemViewStateList
        // Rebinds every row, which is how loading and error marks set on the shared items appear.
        adapter.notifyDataSetChanged()
    }

    /** Redraws the old and the new choice, and scrolls to the new one when asked. */
    fun setSelectedItemChangedEvent(event: SelectedItemChangedEvent) {
        // Handed to the layout binding as a variable.
        binding.selectedItemViewState = event
        adapter.items = event.viewState.itemViewStateList
        // An old index of -1 means there was no earlier choice, as after a new list, so only the
        // new row is redrawn.
        if (event.oldSelectedIndex >= 0) adapter.notifyItemChanged(event.oldSelectedIndex)
        adapter.notifyItemChanged(event.newSelectedIndex)
        if (event.scrollToPosition) binding.maskRecyclerView.scrollToPosition(event.newSelectedIndex)
    }

    /** Redraws the item's loading and error marks. */
    fun notifyItemChanged(position: Int) {
        adapter.notifyItemChanged(position)
    }

    private inner class ItemAdapter : RecyclerView.Adapter<ItemViewHolder>() {

        var items = emptyList<ItemViewState>()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ItemViewHolder.create(parent) { position, itemViewState -> itemClickedListener?.invoke(position, itemViewState) }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(items[position])
    }
}
