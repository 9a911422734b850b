/*
 * Holds a color-picker row with the same click and bind flow as ColorEndItemViewHolder, but built
 * from item_color_picker_start. A selectable, bound item goes to the optional listener, and
 * anything else triggers the not-selectable toast.
 */
package com.elvalia.imagedriplib.view.drip.colorpicker.viewholder

import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.elvalia.android_core.extensions.inflateAdapterItem
import com.elvalia.imagedriplib.R
import com.elvalia.imagedriplib.databinding.ItemColorPickerStartBinding
import com.elvalia.imagedriplib.view.drip.colorpicker.ColorPickerItemViewState

class ColorStartItemViewHolder(
    private val binding: ItemColorPickerStartBinding,
    private val onItemClickListener: ((ColorPickerItemViewState) -> Unit)?
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            val itemViewState = binding.itemViewState
            // An item that has not been bound yet has a null state and falls through to the toast,
            // as a non-selectable item does.
            if (itemViewState != null && itemViewState.selectable) {
                // Because the listener is nullable, a selectable tap is silently ignored when none
                // was given.
                onItemClickListener?.invoke(binding.itemViewState!!)
            } else {
                showColorNotSelectableToast()
            }
        }
    }

    fun bind(itemViewState: ColorPickerItemViewState) {
        binding.itemViewState = itemViewState
        // Forces binding expressions to run now, so the row shows the new item as soon as bind()
        // returns.
        binding.executePendingBindings()
    }

    private fun showColorNotSelectableToast() {
        Toast.makeText(
            binding.root.context,
            R.string.can_not_select_color_drip,
            Toast.LENGTH_SHORT
        ).show()
    }

    companion object {
        /**
         * Factory used by the adapter: it inflates the start layout into parent and hands over the
         * click callback.
         */
        fun create(parent: ViewGroup, onItemClickListener: ((ColorPickerItemViewState) -> Unit)?) =
            ColorStartItemViewHolder(
                binding = parent.inflateAdapterItem(R.layout.item_color_picker_start),
                onItemClickListener = onItemClickListener
            )
    }
}
