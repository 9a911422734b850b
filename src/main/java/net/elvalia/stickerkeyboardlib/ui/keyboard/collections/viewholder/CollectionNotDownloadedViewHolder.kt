/*
 * Shows a collection that has not been downloaded yet and lets the user start its download. create
 * inflates the layout and hands over the adapter's listener. bind stores the
 * CollectionNotDownloadedItem as viewState, and a tap on layoutDownload passes that item back
 * through onDownloadCollectionClicked.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.stickerlibdata.CollectionNotDownloadedItem
import net.elvalia.stickerkeyboardlib.R
import net.elvalia.stickerkeyboardlib.databinding.ItemCollectionNotDownloadedBinding
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.StickerCollectionListAdapter
import net.elvalia.stickerkeyboardlib.util.extensions.inflate

class CollectionNotDownloadedViewHolder(
    private val binding: ItemCollectionNotDownloadedBinding,
    private val itemClickListener: StickerCollectionListAdapter.ItemClickListener?
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // Only the download area reacts, not the whole row. viewState is read at tap time, so the
        // handler sends the last bound item, and the !! throws if the area is tapped before any
        // bind.
        binding.layoutDownload.setOnClickListener {
            itemClickListener?.onDownloadCollectionClicked(
                binding.viewState!!
            )
        }
    }

    fun bind(
        collectionNotDownloadedItem: CollectionNotDownloadedItem
    ) {
        binding.viewState = collectionNotDownloadedItem
        binding.executePendingBindings()
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: StickerCollectionListAdapter.ItemClickListener?
        ): CollectionNotDownloadedViewHolder {

            val binding = parent.inflate(R.layout.item_collection_not_downloaded, false) as ItemCollectionNotDownloadedBinding
            return CollectionNotDownloadedViewHolder(
                binding,
                itemClickListener
            )
        }
    }
}
