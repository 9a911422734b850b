/*
 * Shows one sticker of a collection as a clickable RecyclerView row and reports taps to the
 * adapter's ItemClickListener. create inflates the sticker layout and passes the listener in once.
 * Each bind wraps the sticker and preview size in a new StickerCollectionItemViewState on the
 * binding, and the click handler reads that state when tapped.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.stickerlibdata.data.Sticker
import net.elvalia.stickerkeyboardlib.R
import net.elvalia.stickerkeyboardlib.databinding.ItemStickerCollectionBinding
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.StickerCollectionItemViewState
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.StickerCollectionListAdapter
import net.elvalia.stickerkeyboardlib.util.binding.ImagePreviewSize
import net.elvalia.stickerkeyboardlib.util.extensions.inflate

class CollectionListItemViewHolder(
    private val binding: ItemStickerCollectionBinding,
    private val itemClickListener: StickerCollectionListAdapter.ItemClickListener?
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // Registered once per holder, not per bind, so a tap reports whichever sticker was bound
        // last. bind must run before any tap, because the !! throws when stickerItemViewState is
        // null. With a null listener, taps do nothing.
        binding.root.setOnClickListener {
            itemClickListener?.onStickerItemClicked(
                binding.stickerItemViewState!!.sticker
            )
        }
    }

    fun bind(
        sticker: Sticker,
        imagePreviewSize: ImagePreviewSize
    ) {
        // Sticker and preview size travel together in one state object, so changing only the size
        // still needs a rebind.
        val stickerCollectionItemViewState =
            StickerCollectionItemViewState(
                sticker,
                imagePreviewSize
            )
        binding.stickerItemViewState = stickerCollectionItemViewState
        binding.executePendingBindings()
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: StickerCollectionListAdapter.ItemClickListener?
        ): CollectionListItemViewHolder {

            val binding = parent.inflate(R.layout.item_sticker_collection, false) as ItemStickerCollectionBinding

            return CollectionListItemViewHolder(
                binding,
                itemClickListener
            )
        }
    }
}
