/*
 * Feeds a RecyclerView a mixed list of color and background item view states, picks a view holder
 * type per item, and passes onItemSelectListener into each holder it creates. Callers push whole
 * lists in two ways: one replaces everything and redraws every row, the other replaces the list
 * but redraws only the old and new selected positions. Holders receive the listener value at
 * creation, so it should be set before rows are first created, because reassigning it later does
 * not reach existing holders.
 */
package com.elvalia.imagesketchlib.editview

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elvalia.imagesketchlib.background.SketchBackgroundItemViewHolder
import com.elvalia.imagesketchlib.colorview.SketchBackgroundItemViewState
import com.elvalia.imagesketchlib.colorview.SketchColorItemViewState
import com.elvalia.imagesketchlib.colorview.SketchItemViewState

class SketchItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_COLOR = 0
        private const val TYPE_BACKGROUND = 1
    }

    /**
     * This is the adapter's own copy of the items, cleared and refilled by both setters, so
     * changes to the caller's list do not show until they are pushed again.
     */
    private val itemViewStateList = ArrayList<SketchItemViewState>()
    var onItemSelectListener: ((sketchItemViewState: SketchItemViewState) -> Unit)? = null

    fun setOnViewStateItemsUpdated(sketchItemViewStateList: List<SketchItemViewState>) {
        itemViewStateList.clear()
        itemViewStateList.addAll(sketchItemViewStateList)
        notifyDataSetChanged()
    }

    /**
     * Only the two given rows are redrawn, so the new list should differ from the old one only at
     * those positions. An index of -1, the default, skips that notification; for example, a first
     * selection passes old -1 and new 3, and only row 3 is redrawn.
     */
    fun setOnSelectedItemChanged(
        sketchItemViewStateList: List<SketchItemViewState>,
        oldSelectedIndex: Int = -1,
        newSelectedIndex: Int = -1
    ) {
        itemViewStateList.clear()
        itemViewStateList.addAll(sketchItemViewStateList)

        if (oldSelectedIndex != -1) {
            notifyItemChanged(oldSelectedIndex)
        }
        if (newSelectedIndex != -1) {
            notifyItemChanged(newSelectedIndex)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so SketchItemViewState must be a sealed type covered by
        // these two subclasses. The type returned here decides which holder onCreateViewHolder
        // builds.
        return when (itemViewStateList[position]) {
            is SketchColorItemViewState -> {
                TYPE_COLOR
            }
            is SketchBackgroundItemViewState -> {
                TYPE_BACKGROUND
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_COLOR -> {
                SketchColorItemViewHolder.create(parent, onItemSelectListener)
            }
            TYPE_BACKGROUND -> {
                SketchBackgroundItemViewHolder.create(parent, onItemSelectListener)
            }
            else -> {
                throw IllegalStateException("View type not found $viewType")
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // These casts hold because getItemViewType chose the holder from the same item, so each
        // holder gets the state type it was built for.
        when (holder) {
            is SketchColorItemViewHolder -> {
                holder.bind(itemViewStateList[position] as SketchColorItemViewState)
            }
            is SketchBackgroundItemViewHolder -> {
                holder.bind(itemViewStateList[position] as SketchBackgroundItemViewState)
            }
            else -> {
                throw IllegalStateException("View holder type not found $holder")
            }
        }
    }

    override fun getItemCount(): Int {
        return itemViewStateList.size
    }
}
