/*
 * Holds a mixed list whose entries are either the none row's state or a glitch's state;
 * getItemViewType picks the row type per position, and one of two holders binds it.
 * setGlitchItemList swaps in a new list and redraws what the event names. A click on a glitch row
 * goes to the select or reselect listener depending on the state last bound, and the none row has
 * its own listener.
 */
package com.elvalia.imagefilterlib.ui.glitch

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.android_core.extensions.inflateAdapterItem
import com.elvalia.imagefilterlib.R
import com.elvalia.imagefilterlib.databinding.ItemGlitchListBinding
import com.elvalia.imagefilterlib.databinding.ItemGlitchListNoneBinding
import com.elvalia.imagefilterlib.ui.filter.event.FilterListUpdateEvent
import com.elvalia.imagefilterlib.ui.glitch.viewstate.GlitchItemNoneViewState
import com.elvalia.imagefilterlib.ui.glitch.viewstate.GlitchItemViewState

/**
 * The glitch list: the "none" row first, then the catalogue's glitchs. Rows are updated as
 * [FilterListUpdateEvent] says, as in FilterListAdapter.
 */
class GlitchListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemSelectedListener: ((GlitchItemViewState) -> Unit)? = null

    var onItemReselectedListener: ((GlitchItemViewState) -> Unit)? = null

    var onGlitchNoneSelectedListener: ((GlitchItemNoneViewState) -> Unit)? = null

    /**
     * Any entry that is not a GlitchItemNoneViewState is treated as a glitch row and cast to
     * GlitchItemViewState on bind, so an entry of another type throws ClassCastException.
     */
    private val itemList = ArrayList<Any>()

    /**
     * With no event the whole list is redrawn. Event indices count every entry of itemList, the
     * none row included.
     */
    fun setGlitchItemList(itemList: List<Any>, updateEvent: FilterListUpdateEvent = FilterListUpdateEvent.Initialized) {
        this.itemList.clear()
        this.itemList.addAll(itemList)
        when (updateEvent) {
            FilterListUpdateEvent.Initialized -> notifyDataSetChanged()
            is FilterListUpdateEvent.ItemSelected -> {
                notifyItemChanged(updateEvent.oldSelectedItemIndex)
                // Both rows redraw, so the old one drops its selection mark and the new one shows
                // it.
                notifyItemChanged(updateEvent.newSelectedItemIndex)
            }
            is FilterListUpdateEvent.ItemReselected -> notifyItemChanged(updateEvent.selectedItemIndex)
            is FilterListUpdateEvent.ItemDownloading -> notifyItemChanged(updateEvent.updatedItemIndex)
            is FilterListUpdateEvent.ItemUpdated -> notifyItemChanged(updateEvent.updatedItemIndex)
            is FilterListUpdateEvent.ItemPreviewLoading -> notifyItemChanged(updateEvent.updatedItemIndex)
        }
    }

    /**
     * This check alone decides the row type; onCreateViewHolder then picks the layout from
     * TYPE_NONE or TYPE_ITEM.
     */
    override fun getItemViewType(position: Int): Int =
        if (itemList[position] is GlitchItemNoneViewState) TYPE_NONE else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_NONE) {
            NoneItemViewHolder(parent.inflateAdapterItem(R.layout.item_glitch_list_none))
        } else {
            ItemViewHolder(parent.inflateAdapterItem(R.layout.item_glitch_list))
        }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's type comes from the same entry through getItemViewType, so each cast
        // matches as long as itemList has not changed between the two calls.
        when (holder) {
            is ItemViewHolder -> holder.bind(itemList[position] as GlitchItemViewState)
            is NoneItemViewHolder -> holder.bind(itemList[position] as GlitchItemNoneViewState)
        }
    }

    private inner class ItemViewHolder(private val binding: ItemGlitchListBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // Reading the state from the binding rather than the position means a click acts
                // on what the row shows; the !! relies on the row being bound before it can be
                // tapped.
                val viewState = binding.viewState!!
                // A tap on the selected glitch goes to onItemReselectedListener, and any other tap
                // goes to onItemSelectedListener. Neither changes isSelected here, so the new
                // selection only shows once a new list arrives.
                if (viewState.isSelected) onItemReselectedListener?.invoke(viewState) else onItemSelectedListener?.invoke(viewState)
            }
        }

        fun bind(viewState: GlitchItemViewState) {
            binding.viewState = viewState
            binding.executePendingBindings()
        }
    }

    private inner class NoneItemViewHolder(private val binding: ItemGlitchListNoneBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The none row has no select/reselect split: every tap calls
            // onGlitchNoneSelectedListener with the bound state.
            binding.root.setOnClickListener { onGlitchNoneSelectedListener?.invoke(binding.viewState!!) }
        }

        fun bind(viewState: GlitchItemNoneViewState) {
            binding.viewState = viewState
            // Applies the state at once, so a recycled none row does not keep its old selection
            // mark.
            binding.executePendingBindings()
        }
    }

    companion object {
        /**
         * Only used to tell the two row kinds apart, so any two distinct values work.
         */
        const val TYPE_NONE = 0
        const val TYPE_ITEM = 1
    }
}
