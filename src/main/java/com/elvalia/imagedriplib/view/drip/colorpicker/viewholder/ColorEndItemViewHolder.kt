/*
 * Holds one color-picker row that is driven by data binding. A tap on a bound, selectable item is
 * passed to the optional listener. A tap on an item that is not yet bound, or not selectable,
 * shows a short toast instead.
 */
package com.elvalia.imagedriplib.view.drip.colorpicker.viewholder

import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.elvalia.android_core.extensions.inflateAdapterItem
import com.elvalia.imagedriplib.R
import com.elvalia.imagedriplib.databinding.ItemColorPickerEndBinding
import com.elvalia.imagedriplib.view.drip.colorpicker.ColorPickerItemViewState

class ColorEndItemViewHolder(
    private val binding: ItemColorPickerEndBinding,
    private val onItemClickListener: ((ColorPickerItemViewState) -> Unit)?
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            val itemViewState = binding.itemViewState
            // The null check also covers a tap that comes before bind() has set any state, so that
            // tap shows the toast.
            if (itemViewState != null && itemViewState.selectable) {
                // When no listener was given, a tap on a selectable item does nothing at all.
                onItemClickListener?.invoke(binding.itemViewState!!)
            } else {
                showColorNotSelectableToast()
            }
        }
    }

    fun bind(itemViewState: ColorPickerItemViewState) {
        binding.itemViewState = itemViewState
        // Applies the new state right away rather than on the next frame, so a recycled row does
        // not briefly show the values of the previous item.
        binding.executePendingBindings()
    }

    private fun showColorNotSelectableToast() {
        Toast.makeText(binding.root.context, R.string.can_not_select_color_drip, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Inflates item_color_picker_end into parent through inflateAdapterItem and wraps the
         * binding it returns.
         */
        fun create(parent: ViewGroup, onItemClickListener: ((ColorPickerItemViewState) -> Unit)?) =
            ColorEndItemViewHolder(
                binding = parent.inflateAdapterItem(R.layout.item_color_picker_end),
                onItemClickListener = onItemClickListener
            )
    }
}
