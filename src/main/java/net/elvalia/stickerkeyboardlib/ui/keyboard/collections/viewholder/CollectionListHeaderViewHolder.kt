/*
 * Holds the header row of the collection list. create inflates the header layout into its binding.
 * bind sets the CollectionHeader on it and executes pending bindings, so the values are in place
 * before RecyclerView measures the row.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.elvalia.stickerkeyboardlib.R
import net.elvalia.stickerkeyboardlib.databinding.ItemCollectionHeaderBinding
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionHeader
import net.elvalia.stickerkeyboardlib.util.extensions.inflate

class CollectionListHeaderViewHolder(
    val binding: ItemCollectionHeaderBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        collectionHeader: CollectionHeader
    ) {
        // Unlike the state rows, the header goes into a binding variable named collectionHeader,
        // not viewState.
        binding.collectionHeader = collectionHeader
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup): CollectionListHeaderViewHolder {
            val binding = parent.inflate(R.layout.item_collection_header, false) as ItemCollectionHeaderBinding
            return CollectionListHeaderViewHolder(
                binding
            )
        }
    }
}
