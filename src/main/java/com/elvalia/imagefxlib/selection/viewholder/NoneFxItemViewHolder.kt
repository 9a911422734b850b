/*
 * Row holder for the empty item, created from item_fx_none. It has no image to load: bind only
 * sets the state on the row's binding and applies it immediately. A tap reports the holder's
 * adapter position and that state to the listener the adapter supplied.
 */
package com.elvalia.imagefxlib.selection.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.android_core.extensions.inflateAdapterItem
import com.elvalia.imagefxlib.R
import com.elvalia.imagefxlib.databinding.ItemFxNoneBinding
import com.elvalia.imagefxlib.selection.FxItemViewState
import com.elvalia.imagefxlib.selection.NoneFxItemViewState

/**
 * The empty item, which takes the FX off the photo.
 */
class NoneFxItemViewHolder(
    private val binding: ItemFxNoneBinding,
    private val itemClickedListener: (index: Int, fxItemViewState: FxItemViewState) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickedListener: (index: Int, fxItemViewState: FxItemViewState) -> Unit
        ): NoneFxItemViewHolder = NoneFxItemViewHolder(
            parent.inflateAdapterItem(R.layout.item_fx_none),
            itemClickedListener
        )
    }

    init {
        binding.root.setOnClickListener {
            // The state read here is the one from the latest bind, so the listener gets the
            // current selection flag.
            itemClickedListener(bindingAdapterPosition, binding.viewState!!)
        }
    }

    fun bind(noneFxItemViewState: NoneFxItemViewState) {
        binding.viewState = noneFxItemViewState
        // Applies the new state now rather than on the next frame, so a recycled row does not
        // first draw its earlier state.
        binding.executePendingBindings()
    }
}
