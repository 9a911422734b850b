/*
 * Binds one middle colour swatch and guards its clicks: a selectable swatch is passed to the
 * listener, and any other click shows a short toast. The state is read from the binding at click
 * time, so the check follows the latest bind.
 */
package com.elvalia.imagedriplib.view.drip.colorpicker.viewholder

import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.android_core.extensions.inflateAdapterItem
import com.elvalia.imagedriplib.R
import com.elvalia.imagedriplib.databinding.ItemColorPickerCenterBinding
import com.elvalia.imagedriplib.view.drip.colorpicker.ColorPickerItemViewState

/**
 * A colour between the first and the last of the picker; like them, it can't be chosen while it
 * is not selectable.
 */
class ColorCenterItemViewHolder(
    private val binding: ItemColorPickerCenterBinding,
    private val onItemClickListener: ((ColorPickerItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            val itemViewState = binding.itemViewState
            // A holder not yet bound has a null state and shows the toast too, and a null listener
            // makes a selectable click do nothing.
            if (itemViewState != null && itemViewState.selectable) {
                onItemClickListener?.invoke(itemViewState)
            } else {
                Toast.makeText(binding.root.context, R.string.can_not_select_color_drip, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun bind(itemViewState: ColorPickerItemViewState) {
        binding.itemViewState = itemViewState
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, onItemClickListener: ((ColorPickerItemViewState) -> Unit)?) =
            ColorCenterItemViewHolder(parent.inflateAdapterItem(R.layout.item_color_picker_center), onItemClickListener)
    }
}
