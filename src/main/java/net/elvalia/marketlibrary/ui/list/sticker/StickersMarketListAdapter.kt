/*
 * Binds sticker pack states to cards and routes card and button taps to two listeners. Each change
 * event from the view model replaces the whole list; when the event names a valid position, only
 * that item is refreshed. Click handlers look up the item at the holder's current position when
 * the tap happens, not when the card was bound.
 */
package net.elvalia.marketlibrary.ui.list.sticker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.elvalia.marketlibrary.databinding.ItemStickerBinding

/**
 * The sticker packs of the market, one card each with its download button.
 */
class StickersMarketListAdapter : RecyclerView.Adapter<StickersMarketListAdapter.StickerItemViewHolder>() {

    private var itemViewStateList = listOf<StickersMarketItemViewState>()

    var onItemClickListener: ((StickersMarketItemViewState) -> Unit)? = null
    var onDownloadClickListener: ((StickersMarketItemViewState) -> Unit)? = null

    /**
     * Returns the list exactly as updateItems last set it.
     */
    fun getItemViewStateList(): List<StickersMarketItemViewState> = itemViewStateList

    /**
     * A valid changed position redraws that item alone; otherwise the whole list.
     */
    fun updateItems(event: StickerMarketItemChangedEvent) {
        itemViewStateList = event.itemViewStateList
        // A position outside the new list, for example -1, falls back to a full refresh.
        if (event.changedPosition in itemViewStateList.indices) {
            notifyItemChanged(event.changedPosition)
        } else {
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerItemViewHolder =
        StickerItemViewHolder(ItemStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: StickerItemViewHolder, position: Int) {
        holder.binding.viewState = itemViewStateList[position]
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = itemViewStateList.size

    inner class StickerItemViewHolder(val binding: ItemStickerBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.cardView.setOnClickListener {
                // getOrNull guards against RecyclerView.NO_POSITION (-1) and against a tap while
                // the list is being swapped.
                itemViewStateList.getOrNull(bindingAdapterPosition)?.let { onItemClickListener?.invoke(it) }
            }
            binding.layoutTagDownload.setOnClickListener {
                itemViewStateList.getOrNull(bindingAdapterPosition)?.let { onDownloadClickListener?.invoke(it) }
            }
        }
    }
}
