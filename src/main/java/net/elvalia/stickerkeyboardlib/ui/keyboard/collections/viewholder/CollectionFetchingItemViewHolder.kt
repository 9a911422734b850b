/*
 * Renders a collection that is still being fetched as a RecyclerView row with no click handling.
 * create inflates the fetching layout and casts the result to its binding. bind stores the
 * CollectionFetchingItem as the binding's viewState and applies it at once.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.elvalia.stickerkeyboardlib.R
import net.elvalia.stickerkeyboardlib.databinding.ItemCollectionFetchingBinding
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionFetchingItem
import net.elvalia.stickerkeyboardlib.util.extensions.inflate

class CollectionFetchingItemViewHolder(
    val binding: ItemCollectionFetchingBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        collectionFetchingItem: CollectionFetchingItem
    ) {
        binding.viewState = collectionFetchingItem
        binding.executePendingBindings()
    }

    companion object {
        fun create(
            parent: ViewGroup
        ): CollectionFetchingItemViewHolder {

            // The cast holds only while item_collection_fetching generates
            // ItemCollectionFetchingBinding; any other layout makes it throw ClassCastException.
            val binding = parent.inflate(R.layout.item_collection_fetching, false) as ItemCollectionFetchingBinding
            return CollectionFetchingItemViewHolder(
                binding
            )
        }
    }
}
