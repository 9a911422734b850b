/*
 * Shows PresetBaseItemViewState entries in a RecyclerView and reports taps through a callback.
 * setItemViewStateList replaces the list and redraws every row, and onBindViewHolder stores each
 * entry on its holder's binding. Each holder captures itemSelectedListener when it is created, so
 * the listener must be set before holders exist; later changes reach only new holders.
 */
package com.elvalia.texteditorlib.ui.view.preset

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elvalia.android_core.extensions.inflateAdapterItem
import com.elvalia.texteditorlib.R
import com.elvalia.texteditorlib.databinding.ItemPresetBinding

/**
 *  Adapter class for preset item list.
 */
class PresetRecyclerViewAdapter : RecyclerView.Adapter<PresetRecyclerViewAdapter.PresetItemViewHolder>() {

    /**
     * Item selected listener
     */
    var itemSelectedListener: ((PresetBaseItemViewState, Int) -> Unit)? = null

    /**
     * Preset items.
     */
    private val presetItemViewStateList = arrayListOf<PresetBaseItemViewState>()

    /**
     * Sets the list of item data.
     */
    fun setItemViewStateList(presetItemViewStateList: List<PresetBaseItemViewState>) {
        // Clearing first leaves exactly the given entries, and addAll copies them, so later
        // changes to the caller's list do not affect the adapter.
        this.presetItemViewStateList.clear()
        this.presetItemViewStateList.addAll(presetItemViewStateList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresetItemViewHolder {
        return PresetItemViewHolder.create(
            parent,
            itemSelectedListener
        )
    }

    override fun getItemCount() = presetItemViewStateList.size

    override fun onBindViewHolder(holder: PresetItemViewHolder, position: Int) {
        holder.bind(presetItemViewStateList[position])
    }

    /**
     * Preset item view holder class.
     */
    class PresetItemViewHolder(
        private val binding: ItemPresetBinding,
        private val itemSelectedListener: ((PresetBaseItemViewState, Int) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The state comes from whatever bind last stored; adapterPosition is NO_POSITION
                // (-1) if the holder is no longer attached to the adapter when tapped.
                itemSelectedListener?.invoke(binding.itemViewState!!, adapterPosition)
            }
        }

        /**
         * Binds the preset item.
         */
        fun bind(presetBaseItemViewState: PresetBaseItemViewState) {
            binding.itemViewState = presetBaseItemViewState
            // Applies the state now rather than on the next frame, so a recycled row does not
            // briefly show its previous entry.
            binding.executePendingBindings()
        }

        companion object {
            /**
             * Inflate PresetItemViewHolder from layout.
             */
            fun create(
                parent: ViewGroup,
                itemSelectedListener: ((PresetBaseItemViewState, Int) -> Unit)?
            ): PresetItemViewHolder {
                return parent.inflateAdapterItem<ItemPresetBinding>(R.layout.item_preset).run {
                    PresetItemViewHolder(this, itemSelectedListener)
                }
            }
        }
    }
}
