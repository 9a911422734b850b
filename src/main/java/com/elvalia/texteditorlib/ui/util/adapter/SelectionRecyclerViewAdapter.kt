/*
 * Shows a list of items through one item layout and a bind function supplied by the caller.
 * setItems copies the list and redraws every row. A click reports the item together with its
 * current adapter position.
 */
package com.elvalia.texteditorlib.ui.util.adapter

import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.elvalia.android_core.extensions.inflateAdapterItem

/**
 * A list of item view states bound to one item layout; a click reports the item and its position.
 */
class SelectionRecyclerViewAdapter<T, B : ViewDataBinding>(
    @LayoutRes private val itemLayout: Int,
    private val bindItem: (B, T) -> Unit
) : RecyclerView.Adapter<SelectionRecyclerViewAdapter.ItemViewHolder<T, B>>() {

    var itemSelectedListener: ((T, Int) -> Unit)? = null

    /**
     * Holds its own copy, so changes to the caller's list do not reach the adapter until setItems
     * is called again.
     */
    private val items = arrayListOf<T>()

    fun setItems(items: List<T>) {
        this.items.clear()
        this.items.addAll(items)
        // Each update redraws the whole list, with no per-item change animation.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<T, B> =
        ItemViewHolder<T, B>(parent.inflateAdapterItem(itemLayout), bindItem).also { holder ->
            holder.itemView.setOnClickListener {
                // The position is read at click time, so it is current after a move. A holder that
                // is no longer bound reports NO_POSITION and is ignored.
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) itemSelectedListener?.invoke(items[position], position)
            }
        }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ItemViewHolder<T, B>, position: Int) {
        holder.bind(items[position])
    }

    class ItemViewHolder<T, B : ViewDataBinding>(
        private val binding: B,
        private val bindItem: (B, T) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: T) {
            bindItem(binding, item)
            // Applies the binding now, so the row shows the new item before it is drawn.
            binding.executePendingBindings()
        }
    }
}
