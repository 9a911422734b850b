/*
 * Keeps a mixed list of the none row's state and overlay row states, picks each row's layout from
 * the entry's runtime class, and binds each data-binding row to its state. setOverlayItemList
 * swaps in the whole list but tells the RecyclerView only about the rows its event names, so the
 * new list may differ from the last one only at those rows. Taps go out through three listener
 * properties: the none row reports the none listener, and an overlay row reports the selected or
 * the reselected listener according to its bound isSelected.
 */
package com.elvalia.imagefilterlib.ui.overlay

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.android_core.extensions.inflateAdapterItem
import com.elvalia.imagefilterlib.R
import com.elvalia.imagefilterlib.databinding.ItemOverlayListBinding
import com.elvalia.imagefilterlib.databinding.ItemOverlayListNoneBinding
import com.elvalia.imagefilterlib.ui.filter.event.FilterListUpdateEvent
import com.elvalia.imagefilterlib.ui.overlay.viewstate.OverlayItemNoneViewState
import com.elvalia.imagefilterlib.ui.overlay.viewstate.OverlayItemViewState

/**
 * The overlay list: the "none" row first, then the catalogue's overlays. Rows are updated as
 * [FilterListUpdateEvent] says, as in FilterListAdapter.
 */
class OverlayListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called with the tapped row's state when that overlay row is not yet selected; while it is
     * null, such taps do nothing.
     */
    var onItemSelectedListener: ((OverlayItemViewState) -> Unit)? = null

    var onItemReselectedListener: ((OverlayItemViewState) -> Unit)? = null

    var onOverlayNoneSelectedListener: ((OverlayItemNoneViewState) -> Unit)? = null

    /**
     * Holds only OverlayItemViewState and OverlayItemNoneViewState entries; anything else gets
     * TYPE_ITEM and would fail the cast in onBindViewHolder.
     */
    private val itemList = ArrayList<Any>()

    fun setOverlayItemList(itemList: List<Any>, updateEvent: FilterListUpdateEvent = FilterListUpdateEvent.Initialized) {
        this.itemList.clear()
        this.itemList.addAll(itemList)
        when (updateEvent) {
            FilterListUpdateEvent.Initialized -> notifyDataSetChanged()
            is FilterListUpdateEvent.ItemSelected -> {
                // Both rows rebind, the old one dropping its mark and the new one showing it:
                // moving from the none row at 0 to index 3 rebinds rows 0 and 3.
                notifyItemChanged(updateEvent.oldSelectedItemIndex)
                notifyItemChanged(updateEvent.newSelectedItemIndex)
            }
            is FilterListUpdateEvent.ItemReselected -> notifyItemChanged(updateEvent.selectedItemIndex)
            is FilterListUpdateEvent.ItemDownloading -> notifyItemChanged(updateEvent.updatedItemIndex)
            is FilterListUpdateEvent.ItemUpdated -> notifyItemChanged(updateEvent.updatedItemIndex)
            is FilterListUpdateEvent.ItemPreviewLoading -> notifyItemChanged(updateEvent.updatedItemIndex)
        }
    }

    override fun getItemViewType(position: Int): Int =
        if (itemList[position] is OverlayItemNoneViewState) TYPE_NONE else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_NONE) {
            NoneItemViewHolder(parent.inflateAdapterItem(R.layout.item_overlay_list_none))
        } else {
            ItemViewHolder(parent.inflateAdapterItem(R.layout.item_overlay_list))
        }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because onCreateViewHolder chose the holder from the class of the entry
        // at this same position.
        when (holder) {
            is ItemViewHolder -> holder.bind(itemList[position] as OverlayItemViewState)
            is NoneItemViewHolder -> holder.bind(itemList[position] as OverlayItemNoneViewState)
        }
    }

    private inner class ItemViewHolder(private val binding: ItemOverlayListBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder; it reads the state bound last, so a recycled row reports its
            // current entry and selection.
            binding.root.setOnClickListener {
                val viewState = binding.viewState!!
                if (viewState.isSelected) onItemReselectedListener?.invoke(viewState) else onItemSelectedListener?.invoke(viewState)
            }
        }

        fun bind(viewState: OverlayItemViewState) {
            binding.viewState = viewState
            binding.executePendingBindings()
        }
    }

    private inner class NoneItemViewHolder(private val binding: ItemOverlayListNoneBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { onOverlayNoneSelectedListener?.invoke(binding.viewState!!) }
        }

        fun bind(viewState: OverlayItemNoneViewState) {
            binding.viewState = viewState
            binding.executePendingBindings()
        }
    }

    companion object {
        const val TYPE_NONE = 0
        const val TYPE_ITEM = 1
    }
}
