/*
 * Shows the drip choices in a horizontal RecyclerView whose adapter gives each item one of four
 * row kinds: the "none" item, the first image drip, the last item, and the image drips between
 * them. The owner sets the click listener and the item configuration first. It then pushes whole
 * view states through updateViewState and selection moves through updateSelectedItem. Both of
 * these only tell the adapter which rows to rebind, and the rows read the item view states again
 * when they are bound.
 */
package com.elvalia.imagedriplib.view.drip.selection

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.android_core.extensions.inflateCustomView
import com.elvalia.imagedriplib.R
import com.elvalia.imagedriplib.databinding.LayoutDripSelectionBinding
import com.elvalia.imagedriplib.view.drip.ImageDripViewState
import com.elvalia.imagedriplib.view.drip.event.SelectedDripItemChangedEvent
import com.elvalia.imagedriplib.view.drip.selection.viewholder.DripImageCenterItemViewHolder
import com.elvalia.imagedriplib.view.drip.selection.viewholder.DripImageEndItemViewHolder
import com.elvalia.imagedriplib.view.drip.selection.viewholder.DripImageStartItemViewHolder
import com.elvalia.imagedriplib.view.drip.selection.viewholder.DripNoneItemViewHolder

/**
 * The horizontal drip list: "none" first, then the drips, the first and last of them rounded on
 * their outer side.
 */
internal class ImageDripSelectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutDripSelectionBinding = inflateCustomView(R.layout.layout_drip_selection)
    private val adapter = DripAdapter()

    /** The last selection the list was told of. */
    var selectedItemViewState: SelectedDripItemChangedEvent? = null
        private set

    init {
        // Horizontal and not reversed, so row 0, the "none" item, sits at the start.
        binding.dripdRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.dripdRecyclerView.adapter = adapter
    }

    fun addItemClickListener(listener: (index: Int, itemViewState: DripItemViewState) -> Unit) {
        // The listener is passed to a holder only when onCreateViewHolder makes it, so holders
        // made before this call keep the old listener; set it before the first items arrive.
        adapter.itemClickedListener = listener
    }

    fun setItemViewConfiguration(configuration: DripItemViewConfiguration) {
        // This must be set before the list holds a "none" item, because making that row's holder
        // reads it with !! and throws while it is still null.
        adapter.configuration = configuration
    }

    /** A new list redraws all; the same list with a changed position redraws that item. */
    fun updateViewState(viewState: ImageDripViewState) {
        // This is an identity test, not equality. The single-row path runs only when the caller
        // hands back the very list the adapter holds and names a row: the same list with
        // changedPosition 3 rebinds row 3. A new list, or a position of -1, replaces the list and
        // rebinds everything.
        if (adapter.items === viewState.viewStateListDrip && viewState.changedPosition >= 0) {
            adapter.notifyItemChanged(viewState.changedPosition)
        } else {
            adapter.items = viewState.viewStateListDrip
            adapter.notifyDataSetChanged()
        }
    }

    fun updateSelectedItem(event: SelectedDripItemChangedEvent) {
        selectedItemViewState = event
        // A negative old index means nothing was selected before, so only the new row is rebound.
        if (event.oldSelectedIndex >= 0) adapter.notifyItemChanged(event.oldSelectedIndex)
        adapter.notifyItemChanged(event.newSelectedIndex)
        // Keeps the newly selected row on screen.
        binding.dripdRecyclerView.scrollToPosition(event.newSelectedIndex)
    }

    private class DripAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<DripItemViewState> = emptyList()
        var configuration: DripItemViewConfiguration? = null
        var itemClickedListener: ((Int, DripItemViewState) -> Unit)? = null

        override fun getItemCount() = items.size

        /**
         * For example, items [none, A, B, C] give NONE, START, CENTER, END. With [none, A] the
         * single drip is START, because that test comes before the last-index test. The
         * first-image index is searched again on every call.
         */
        override fun getItemViewType(position: Int) = when {
            items[position] is NoneDripItemViewState -> TYPE_NONE
            position == items.indexOfFirst { it is ImageDripItemViewState } -> TYPE_START
            position == items.lastIndex -> TYPE_END
            else -> TYPE_CENTER
        }

        /**
         * The configuration and the listener are read when a holder is made, so recycled holders
         * keep the values they were created with.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            TYPE_NONE -> DripNoneItemViewHolder.create(parent, configuration!!, itemClickedListener)
            TYPE_START -> DripImageStartItemViewHolder.create(parent, itemClickedListener)
            TYPE_END -> DripImageEndItemViewHolder.create(parent, itemClickedListener)
            else -> DripImageCenterItemViewHolder.create(parent, itemClickedListener)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            // The holder class and the item class line up because the view type was chosen from
            // this same item; a holder of any other class is left unbound.
            when (holder) {
                is DripNoneItemViewHolder -> holder.bind(item as NoneDripItemViewState)
                is DripImageStartItemViewHolder -> holder.bind(item as ImageDripItemViewState)
                is DripImageEndItemViewHolder -> holder.bind(item as ImageDripItemViewState)
                is DripImageCenterItemViewHolder -> holder.bind(item as ImageDripItemViewState)
            }
        }
    }

    /**
     * These values only need to differ from one another, since they are the adapter's view type
     * keys.
     */
    private companion object {
        const val TYPE_NONE = 0
        const val TYPE_START = 1
        const val TYPE_CENTER = 2
        const val TYPE_END = 3
    }
}
