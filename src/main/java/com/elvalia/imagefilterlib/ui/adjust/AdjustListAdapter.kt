/*
 * Keeps its own copy of the adjustment view states and redraws only the rows an
 * AdjustListUpdateEvent names, falling back to a full refresh for any other event. Each holder
 * binds its state through data binding.
 */
package com.elvalia.imagefilterlib.ui.adjust

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.android_core.extensions.inflateAdapterItem
import com.elvalia.imagefilterlib.R
import com.elvalia.imagefilterlib.databinding.ItemAdjustListBinding
import com.elvalia.imagefilterlib.ui.adjust.event.AdjustListUpdateEvent

/**
 * The adjustments; a click reports the row's index.
 */
class AdjustListAdapter : RecyclerView.Adapter<AdjustListAdapter.AdjustItemViewHolder>() {

    var onItemSelectedListener: ((index: Int, AdjustItemViewState) -> Unit)? = null

    private val itemList = ArrayList<AdjustItemViewState>()

    /**
     * The list is replaced before the notify calls, so the event's indices must refer to the new
     * list. On a selection change both the old and the new row redraw, so one loses its mark and
     * the other gains it.
     */
    fun setAdjustItemList(itemList: List<AdjustItemViewState>, updateEvent: AdjustListUpdateEvent) {
        this.itemList.clear()
        this.itemList.addAll(itemList)
        when (updateEvent) {
            is AdjustListUpdateEvent.ItemSelected -> {
                notifyItemChanged(updateEvent.oldSelectedItemIndex)
                notifyItemChanged(updateEvent.newSelectedItemIndex)
            }
            is AdjustListUpdateEvent.ItemUpdated -> notifyItemChanged(updateEvent.updatedItemIndex)
            is AdjustListUpdateEvent.ItemDownloading -> notifyItemChanged(updateEvent.updatedItemIndex)
            is AdjustListUpdateEvent.ItemReady -> notifyItemChanged(updateEvent.readyItemIndex)
            else -> notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdjustItemViewHolder =
        AdjustItemViewHolder(parent.inflateAdapterItem(R.layout.item_adjust_list))

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: AdjustItemViewHolder, position: Int) = holder.bind(itemList[position])

    inner class AdjustItemViewHolder(private val binding: ItemAdjustListBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The state comes from the binding, so it is the one the row last showed;
                // bindingAdapterPosition can be NO_POSITION (-1) while the row is leaving the
                // list.
                onItemSelectedListener?.invoke(bindingAdapterPosition, binding.viewState!!)
            }
        }

        fun bind(viewState: AdjustItemViewState) {
            binding.viewState = viewState
            // Applies the state at once, so a recycled row does not keep showing its previous
            // item.
            binding.executePendingBindings()
        }
    }
}
