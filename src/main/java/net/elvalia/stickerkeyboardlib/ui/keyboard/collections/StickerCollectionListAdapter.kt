package net.elvalia.stickerkeyboardlib.ui.keyboard.collections

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.stickerlibdata.CollectionNotDownloadedItem
import com.elvalia.stickerlibdata.data.Sticker
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionDownloadingItem
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionFetchingItem
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionHeader
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.viewholder.CollectionDownloadingViewHolder
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.viewholder.CollectionFetchingItemViewHolder
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.viewholder.CollectionListHeaderViewHolder
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.viewholder.CollectionListItemViewHolder
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.viewholder.CollectionNotDownloadedViewHolder
import net.elvalia.stickerkeyboardlib.util.binding.ImagePreviewSize

/**
 * Sticker collection list adapter implementation.
 *
 */
class StickerCollectionListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType; onCreateViewHolder must handle every one of them.
     */
    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_STICKER = 2
        const val TYPE_FETCHING_COLLECTION = 3
        const val TYPE_DOWNLOADING_COLLECTION = 4
        const val TYPE_NOT_DOWNLOADED_COLLECTION = 5
    }

    /**
     * Sticker list.
     */
    private val stickerList = mutableListOf<Any>()

    /**
     * Preview size for stickers.
     */
    var imagePreviewSize: ImagePreviewSize = ImagePreviewSize.ORIGINAL
        set(value) {
            field = value

            // Every row is rebound so that visible stickers pick up the new size.
            notifyDataSetChanged()
        }

    /**
     * Item click listener.
     */
    var itemClickListener: ItemClickListener? = null

    /**
     * Returns current collection list.
     *
     * @return list of sticker or headers
     */
    fun getCollectionList(): List<Any> {
        // Returns the backing list itself, so its contents change on the next setCollectionList.
        return stickerList
    }

    /**
     * Sets new sticker list.
     *
     * @param stickerList list of sticker or headers
     */
    fun setCollectionList(stickerList: List<Any>) {
        // Items are copied into the adapter's own list, so later changes to the caller's list are
        // not seen until this is called again.
        this.stickerList.clear()
        this.stickerList.addAll(stickerList)
        notifyDataSetChanged()
    }

    /**
     * Returns type of specific view.
     *
     * @param position item position
     * @return view type.
     */
    override fun getItemViewType(position: Int): Int {
        // The item's class decides the view type; an item of an unlisted class throws.
        return when (stickerList[position]) {
            is CollectionHeader -> TYPE_HEADER
            is CollectionFetchingItem -> TYPE_FETCHING_COLLECTION
            is CollectionNotDownloadedItem -> TYPE_NOT_DOWNLOADED_COLLECTION
            is CollectionDownloadingItem -> TYPE_DOWNLOADING_COLLECTION
            is Sticker -> TYPE_STICKER
            else -> throw IllegalStateException("No type found collection list adapter")
        }
    }

    /**
     * Creates view holder with given view type.
     *
     * @param parent   parent view group
     * @param viewType type of view
     * @return created view holder for viewtype
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> CollectionListHeaderViewHolder.create(parent)
            // Only sticker and not-downloaded rows receive the click listener. It is read when the
            // holder is created, so a listener assigned later does not reach holders that already
            // exist.
            TYPE_STICKER -> CollectionListItemViewHolder.create(parent, itemClickListener)
            TYPE_FETCHING_COLLECTION -> CollectionFetchingItemViewHolder.create(parent)
            TYPE_NOT_DOWNLOADED_COLLECTION -> CollectionNotDownloadedViewHolder.create(
                parent,
                itemClickListener
            )
            TYPE_DOWNLOADING_COLLECTION -> CollectionDownloadingViewHolder.create(parent)

            else -> throw IllegalStateException("Unknown type for collection list adapter")
        }
    }

    /**
     * Binds view holder at given position.
     *
     * @param holder   view holder
     * @param position relative position
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on getItemViewType having mapped this position's item to the matching
        // holder class.
        when (holder) {
            is CollectionListItemViewHolder -> {
                val sticker = stickerList[position] as Sticker
                holder.bind(sticker, imagePreviewSize)
            }
            is CollectionListHeaderViewHolder -> {
                val header = stickerList[position] as CollectionHeader
                holder.bind(header)
            }
            is CollectionFetchingItemViewHolder -> {
                val header = stickerList[position] as CollectionFetchingItem
                holder.bind(header)
            }
            is CollectionNotDownloadedViewHolder -> {
                val header = stickerList[position] as CollectionNotDownloadedItem
                holder.bind(header)
            }
            is CollectionDownloadingViewHolder -> {
                val header = stickerList[position] as CollectionDownloadingItem
                holder.bind(header)
            }
        }
    }

    /**
     * Returns item count.
     *
     * @return item count.
     */
    override fun getItemCount(): Int {
        return stickerList.size
    }

    /**
     * Sticker item click listener.
     */
    interface ItemClickListener {

        /**
         * Calls when one of the sticker in sticker list clicked.
         *
         * @param stickerItem the sticker clicked
         */
        fun onStickerItemClicked(stickerItem: Sticker)

        /**
         * Calls when one of the collection which not downloaded yet clicked.
         *
         * @param collectionNotDownloadedItem the state of the collection item
         */
        fun onDownloadCollectionClicked(collectionNotDownloadedItem: CollectionNotDownloadedItem)
    }
}
