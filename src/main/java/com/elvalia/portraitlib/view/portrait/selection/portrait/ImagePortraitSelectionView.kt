/*
 * Lists a "none" cell followed by the given portrait items in a horizontal row. Each item's icon
 * is loaded through Picasso, and its download status is shown on its cell. The selected item lives
 * in the layout binding's selectedItemViewState, which the adapter reads through selectedItem.
 * Statuses are kept per item in the adapter. Every change to items, selection or status rebinds
 * the whole list. A tap selects the cell and then reports it to itemSelectedListener, with null
 * standing for none.
 */
package com.elvalia.portraitlib.view.portrait.selection.portrait

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.android_core.data.Status
import com.elvalia.imageloaderlib.PicassoProvider
import com.elvalia.portraitlib.databinding.ItemPortraitImageBinding
import com.elvalia.portraitlib.databinding.ItemPortraitNoneBinding
import com.elvalia.portraitlib.databinding.LayoutPortraitSelectionBinding
import com.elvalia.portraitlib.view.portrait.event.SelectedPortraitItemChangedEvent
import com.elvalia.portraitlib.view.portrait.japper.PortraitItem

/**
 * The portrait item picker: "none" first, then the items; a tap reports the item (null for none).
 */
class ImagePortraitSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = LayoutPortraitSelectionBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = PortraitItemAdapter()

    var itemSelectedListener: ((PortraitItem?) -> Unit)? = null

    init {
        binding.portraitRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.portraitRecyclerView.adapter = adapter
        // Starts with none selected, so the "none" cell is marked before any item is chosen.
        binding.selectedItemViewState = SelectedPortraitItemChangedEvent(null)
    }

    fun setItems(items: List<PortraitItem>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    /**
     * Does not call itemSelectedListener; only a tap does.
     */
    fun setSelectedItem(portraitItem: PortraitItem?) {
        binding.selectedItemViewState = SelectedPortraitItemChangedEvent(portraitItem)
        adapter.notifyDataSetChanged()
    }

    /** Shows the download [status] of [portraitItem]: loading, error or none. */
    fun setItemStatus(portraitItem: PortraitItem, status: Status?) {
        // Keyed by the item's value (data class equality). A null status shows neither progress
        // nor error, the same as an item that was never given a status.
        adapter.statuses[portraitItem] = status
        adapter.notifyDataSetChanged()
    }

    private fun selectedItem() = binding.selectedItemViewState?.portraitItem

    private inner class PortraitItemAdapter : RecyclerView.Adapter<PortraitItemViewHolder>() {

        var items = emptyList<PortraitItem>()

        val statuses = HashMap<PortraitItem, Status?>()

        /**
         * One more than the items, for the leading none cell; an empty list still shows that cell.
         */
        override fun getItemCount() = items.size + 1

        override fun getItemViewType(position: Int) = if (position == 0) TYPE_NONE else TYPE_IMAGE

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PortraitItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return PortraitItemViewHolder(
                if (viewType == TYPE_NONE) ItemPortraitNoneBinding.inflate(inflater, parent, false)
                else ItemPortraitImageBinding.inflate(inflater, parent, false)
            )
        }

        override fun onBindViewHolder(holder: PortraitItemViewHolder, position: Int) {
            val binding = holder.binding
            if (binding is ItemPortraitNoneBinding) {
                binding.viewState = NonePortraitItemViewState(selectedItem() == null)
            } else if (binding is ItemPortraitImageBinding) {
                // Image cells start at position 1, so the item index is the position minus one:
                // position 3 shows items[2].
                val item = items[position - 1]
                binding.viewState = ImagePortraitItemViewState(item, item == selectedItem(), statuses[item])
                PicassoProvider.get().load(item.iconUrl).into(binding.imageViewPreview)
            }
            // Applies the new view state now, while the cell is being bound, rather than on the
            // next frame.
            binding.executePendingBindings()
            // Uses the position from this bind. Every change to items in this class goes through
            // notifyDataSetChanged, which rebinds each cell with its current position.
            binding.root.setOnClickListener {
                val item = if (position == 0) null else items[position - 1]
                setSelectedItem(item)
                itemSelectedListener?.invoke(item)
            }
        }
    }

    private class PortraitItemViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val TYPE_NONE = 0
        const val TYPE_IMAGE = 1
    }
}
