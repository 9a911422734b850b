/*
 * Binds a SketchColorItemViewState to an inflated color item layout through data binding. A tap on
 * the row stores the adapter position in the bound state and passes that state to the optional
 * listener.
 */
package com.elvalia.imagesketchlib.editview

import android.view.ViewGroup
import com.elvalia.android_core.extensions.inflateAdapterItem
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.imagesketchlib.R
import com.elvalia.imagesketchlib.colorview.SketchColorItemViewState
import com.elvalia.imagesketchlib.databinding.ItemSketchColorBinding

/**
 * Viewholder of [SketchColorItemViewState].
 */
class SketchColorItemViewHolder(
    private val binding: ItemSketchColorBinding,
    private val onItemSelectListener: ((SketchColorItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            onItemSelectListener: ((SketchColorItemViewState) -> Unit)?
        ): SketchColorItemViewHolder {
            return SketchColorItemViewHolder(
                parent.inflateAdapterItem(R.layout.item_sketch_color),
                onItemSelectListener
            )
        }
    }

    init {
        binding.root.setOnClickListener {
            // The index is written before the listener runs, so the listener sees the tapped
            // position. Nothing happens if no state has been bound yet.
            binding.viewState?.currentSelectedItemIndex = bindingAdapterPosition
            binding.viewState?.let { onItemSelectListener?.invoke(it) }
        }
    }

    /**
     * Updates viewholder view with binding.
     */
    fun bind(viewState: SketchColorItemViewState) {
        binding.viewState = viewState
        // Bindings apply right away, so a recycled row doesn't show the previous item for a frame.
        binding.executePendingBindings()
    }
}
