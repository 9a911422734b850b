/*
 * Shows a collection that is downloading as one passive RecyclerView row. The companion create
 * inflates the row layout into its generated binding. bind hands a CollectionDownloadingItem to
 * that binding, and the layout's expressions render it.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.elvalia.stickerkeyboardlib.R
import net.elvalia.stickerkeyboardlib.databinding.ItemCollectionDownloadingBinding
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionDownloadingItem
import net.elvalia.stickerkeyboardlib.util.extensions.inflate

class CollectionDownloadingViewHolder(
    val binding: ItemCollectionDownloadingBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        collectionDownloadingItem: CollectionDownloadingItem
    ) {
        binding.viewState = collectionDownloadingItem
        // Flushes the binding now rather than on the next frame, so a recycled row is never laid
        // out with the previous item's values.
        binding.executePendingBindings()
    }

    companion object {
        fun create(
            parent: ViewGroup
        ): CollectionDownloadingViewHolder {

            val binding = parent.inflate(R.layout.item_collection_downloading, false) as ItemCollectionDownloadingBinding
            return CollectionDownloadingViewHolder(
                binding
            )
        }
    }
}
