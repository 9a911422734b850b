/*
 * Shows one background choice in a RecyclerView row. bind stores the view state in the data
 * binding and loads its icon with Picasso. A row click records the row's adapter position on that
 * state, then hands the state to the listener.
 */
package com.elvalia.imagesketchlib.background

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elvalia.android_core.extensions.inflateAdapterItem
import com.elvalia.imageloaderlib.PicassoProvider
import com.elvalia.imagesketchlib.R
import com.elvalia.imagesketchlib.colorview.SketchBackgroundItemViewState
import com.elvalia.imagesketchlib.databinding.ItemSketchBackgroundBinding

class SketchBackgroundItemViewHolder(
    private val binding: ItemSketchBackgroundBinding,
    private val onItemSelectListener: ((SketchBackgroundItemViewState) -> Unit)?
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // Before the first bind, viewState is null and the click does nothing. The index is
            // written before the listener runs, so the listener sees the new selection.
            binding.viewState?.currentSelectedItemIndex = bindingAdapterPosition

            binding.viewState?.run {
                onItemSelectListener?.invoke(this)
            }
        }
    }

    fun bind(viewState: SketchBackgroundItemViewState) {
        binding.viewState = viewState

        PicassoProvider.get()
            .load(viewState.iconUrl)
            .into(binding.imgSingleBackgroundIcon)

        // Applies the binding now instead of on the next frame, so a recycled row doesn't briefly
        // show its previous state.
        binding.executePendingBindings()
    }

    companion object {

        fun create(
            parent: ViewGroup,
            onItemSelectListener: ((SketchBackgroundItemViewState) -> Unit)?
        ): SketchBackgroundItemViewHolder {
            return parent.inflateAdapterItem<ItemSketchBackgroundBinding>(
                R.layout.item_sketch_background
            ).run {
                SketchBackgroundItemViewHolder(this, onItemSelectListener)
            }
        }
    }
}
