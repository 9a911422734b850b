/*
 * Shows a RecyclerView list that mixes ordinary filter items with a "none" item, keeping its own
 * copy of the list and refreshing only the rows that an update event names. setFilterItemList
 * replaces the whole copy each time, then chooses between a full refresh and per-row change
 * notices. getItemViewType maps each entry's class to TYPE_FILTER or TYPE_NONE, onCreateViewHolder
 * builds the matching holder and onBindViewHolder hands it the entry. Click listeners are read
 * when a holder is created, so they must be set before the list creates its holders; later changes
 * do not reach holders already built.
 */
package com.elvalia.imagefilterlib.ui.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.android_core.extensions.inflateAdapterItem
import com.elvalia.imagefilterlib.R
import com.elvalia.imagefilterlib.databinding.ItemFilterListBinding
import com.elvalia.imagefilterlib.databinding.ItemFilterListNoneBinding
import com.elvalia.imagefilterlib.ui.filter.event.FilterListUpdateEvent
import com.elvalia.imagefilterlib.ui.filter.viewstate.BaseFilterItemViewState
import com.elvalia.imagefilterlib.ui.filter.viewstate.FilterItemNoneViewState
import com.elvalia.imagefilterlib.ui.filter.viewstate.FilterItemViewState

class FilterListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //listeners
    /**
     * normal item (not "none item") selected
     */
    var onItemSelectedListener: ((FilterItemViewState) -> Unit)? = null

    /**
     * normal item (not "none item") reselected
     */
    var onItemReselectedListener: ((FilterItemViewState) -> Unit)? = null

    /**
     * "none item" selected
     */
    var onFilterNoneSelectedListener: ((FilterItemNoneViewState) -> Unit)? = null

    /**
     * all items are stored here
     */
    private val filterItemList = ArrayList<BaseFilterItemViewState>()

    /**
     * Main API for updating recyclerview smartly
     * Simple data set change can be done by this method.
     * We are using [filterListUpdateEvent] for smart updates
     */
    fun setFilterItemList(
        filterItemList: List<BaseFilterItemViewState>,
        filterListUpdateEvent: FilterListUpdateEvent = FilterListUpdateEvent.Initialized
    ) {
        // The copy is replaced in full even for single-row events, so the incoming list must
        // already carry every change; only the notification below is narrowed.
        this.filterItemList.clear()
        this.filterItemList.addAll(filterItemList)

        // An event that matches none of these branches sends no notice at all, so rows keep
        // showing old data until a later update.
        if (filterListUpdateEvent == FilterListUpdateEvent.Initialized) {
            // Initialized, also the default, redraws every row.
            notifyDataSetChanged()
        } else if (filterListUpdateEvent is FilterListUpdateEvent.ItemSelected) {
            // Both the old and the new row are rebound so the old one loses its selected look and
            // the new one gains it, e.g. moving from 2 to 5 refreshes rows 2 and 5.
            notifyItemChanged(filterListUpdateEvent.oldSelectedItemIndex)
            notifyItemChanged(filterListUpdateEvent.newSelectedItemIndex)
        } else if (filterListUpdateEvent is FilterListUpdateEvent.ItemReselected) {
            notifyItemChanged(filterListUpdateEvent.selectedItemIndex)
        } else if (filterListUpdateEvent is FilterListUpdateEvent.ItemDownloading) {
            notifyItemChanged(filterListUpdateEvent.updatedItemIndex)
        } else if (filterListUpdateEvent is FilterListUpdateEvent.ItemUpdated) {
            notifyItemChanged(filterListUpdateEvent.updatedItemIndex)
        } else if (filterListUpdateEvent is FilterListUpdateEvent.ItemPreviewLoading) {
            notifyItemChanged(filterListUpdateEvent.updatedItemIndex)
        }
    }

    /**
     * returns type of the item for viewholder creation and binding
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            // Anything that is neither subclass throws, so every entry in the list must be one of
            // these two view states.
            filterItemList[position] is FilterItemViewState -> {
                TYPE_FILTER
            }
            filterItemList[position] is FilterItemNoneViewState -> {
                TYPE_NONE
            }
            else -> throw IllegalStateException("Can not handle this type in filter list")
        }
    }

    /**
     * creates viewholder depending on the [viewType]
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_NONE -> {
                NoneItemViewHolder.create(parent, onFilterNoneSelectedListener)
            }
            TYPE_FILTER -> {
                FilterItemViewHolder.create(
                    parent,
                    onItemSelectedListener,
                    onItemReselectedListener
                )
            }
            else -> throw IllegalStateException("Can not handle this type in filter list")
        }
    }

    override fun getItemCount(): Int {
        return filterItemList.size
    }

    /**
     * binds [holder] depending on the type of the [holder]
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FilterItemViewHolder -> {
                // The cast relies on getItemViewType having picked this holder's type from the
                // same entry; a holder of any other type is left unbound.
                holder.bind(filterItemList[position] as FilterItemViewState)
            }

            is NoneItemViewHolder -> {
                holder.bind(filterItemList[position] as FilterItemNoneViewState)
            }
        }
    }

    //view holders

    class FilterItemViewHolder(
        private val binding: ItemFilterListBinding,
        private val onItemSelectedListener: ((FilterItemViewState) -> Unit)?,
        private val onItemReselectedListener: ((FilterItemViewState) -> Unit)?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * it handles item click actions
         */
        init {
            binding.root.setOnClickListener {

                // The view state last bound decides: an unselected item reports a selection, an
                // already selected one a reselect. The !! assumes bind ran before any click.
                if (binding.viewState!!.isSelected.not()) {
                    onItemSelectedListener?.invoke(binding.viewState!!)
                } else {
                    onItemReselectedListener?.invoke(binding.viewState!!)
                }
            }
        }

        fun bind(filterItemViewState: FilterItemViewState) {
            binding.viewState = filterItemViewState
            // Applies the binding now rather than on the next frame, so a recycled row never shows
            // the previous item's data.
            binding.executePendingBindings()
        }

        companion object {
            fun create(
                parent: ViewGroup,
                onItemSelectedListener: ((FilterItemViewState) -> Unit)?,
                onItemReselectedListener: ((FilterItemViewState) -> Unit)?
            ): FilterItemViewHolder {
                return FilterItemViewHolder(
                    parent.inflateAdapterItem(R.layout.item_filter_list),
                    onItemSelectedListener,
                    onItemReselectedListener
                )
            }
        }
    }

    private class NoneItemViewHolder(
        private val binding: ItemFilterListNoneBinding,
        private val onFilterNoneSelectedListener: ((FilterItemNoneViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * it handles item click actions
         */
        init {
            binding.root.setOnClickListener {
                // The none item has no reselect path; each click reports a selection.
                onFilterNoneSelectedListener?.invoke(binding.viewState!!)
            }
        }

        fun bind(viewState: FilterItemNoneViewState) {
            binding.viewState = viewState
            binding.executePendingBindings()
        }

        companion object {
            fun create(
                parent: ViewGroup,
                onFilterNoneSelectedListener: ((FilterItemNoneViewState) -> Unit)?
            ): NoneItemViewHolder {
                return NoneItemViewHolder(
                    parent.inflateAdapterItem(R.layout.item_filter_list_none),
                    onFilterNoneSelectedListener
                )
            }
        }
    }

    companion object {
        /**
         * Returned by getItemViewType and matched in onCreateViewHolder; the two values must stay
         * distinct.
         */
        const val TYPE_NONE = 0
        const val TYPE_FILTER = 1
    }
}
