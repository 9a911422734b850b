/*
 * setViewState keeps the view state, rebuilds the tabs from its categories and refreshes the whole
 * list. The adapter reads item states straight from that stored state, so notifyItemChanged is
 * enough after one item changes in place. Tabs and list follow each other through startIndexList:
 * choosing a tab scrolls the list, while user scrolling or scrollToItem selects the tab whose
 * start is the last one at or before the position. A click passes the item's adapter position to
 * the listener from setItemClickListener.
 */
package com.elvalia.doubleexposurelib.ui.selection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.android_core.extensions.isFromUser
import com.elvalia.android_core.extensions.nonUserActions
import com.elvalia.doubleexposurelib.databinding.ItemMaskImageBinding
import com.elvalia.doubleexposurelib.databinding.LayoutMaskSelectionBinding
import com.elvalia.imageloaderlib.PicassoProvider
import com.google.android.material.tabs.TabLayout

/**
 * The mask picker: a tab per category over one list of masks. Choosing a tab scrolls the list to
 * the category's first mask; scrolling the list selects the tab of the first mask in view.
 */
class ImageMaskSelectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutMaskSelectionBinding.inflate(LayoutInflater.from(context), this, true)
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private val maskAdapter = MaskAdapter()
    private var viewState: MaskSelectionViewState? = null
    private var itemClickListener: ((Int) -> Unit)? = null

    init {
        binding.maskRecyclerView.layoutManager = layoutManager
        binding.maskRecyclerView.adapter = maskAdapter
        binding.maskCategoriesTabLayout.isFromUser = true
        binding.maskCategoriesTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The listener scrolls only while isFromUser is true. The tab changes in
                // setViewState and selectTabOf are made inside nonUserActions.
                if (!binding.maskCategoriesTabLayout.isFromUser) return
                val start = viewState?.startIndexList?.getOrNull(tab.position) ?: return
                // An offset of 0 puts the category's first mask at the list's start edge.
                layoutManager.scrollToPositionWithOffset(start, 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            // Choosing the current tab again scrolls back to the start of its category.
            override fun onTabReselected(tab: TabLayout.Tab) = onTabSelected(tab)
        })
        binding.maskRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // onScrolled also runs while the list is idle, for example after scrollToPosition;
                // those calls are skipped and scrollToItem sets the tab itself.
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) return
                selectTabOf(layoutManager.findFirstVisibleItemPosition())
            }
        })
    }

    fun setItemClickListener(listener: (index: Int) -> Unit) {
        itemClickListener = listener
    }

    fun setViewState(viewState: MaskSelectionViewState) {
        this.viewState = viewState
        val tabLayout = binding.maskCategoriesTabLayout
        tabLayout.nonUserActions {
            tabLayout.removeAllTabs()
            viewState.maskCategoryInfoList.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.getTitle())) }
        }
        maskAdapter.notifyDataSetChanged()
    }

    /** Redraws the item at [index] after its selection or load state changed. */
    fun notifyItemChanged(index: Int) {
        maskAdapter.notifyItemChanged(index)
    }

    fun scrollToItem(index: Int) {
        layoutManager.scrollToPosition(index)
        selectTabOf(index)
    }

    private fun selectTabOf(position: Int) {
        val startIndexList = viewState?.startIndexList ?: return
        // E.g. with starts [1, 5, 9], position 6 gives tab 1. Position 0, the "none" item, matches
        // no start, so the -1 is raised to tab 0.
        val tabIndex = startIndexList.indexOfLast { it <= position }.coerceAtLeast(0)
        val tabLayout = binding.maskCategoriesTabLayout
        // This skips selecting the same tab again on every scroll step.
        if (tabLayout.selectedTabPosition == tabIndex) return
        tabLayout.nonUserActions { tabLayout.getTabAt(tabIndex)?.select() }
    }

    private inner class MaskAdapter : RecyclerView.Adapter<MaskViewHolder>() {

        override fun getItemCount() = viewState?.itemViewStateList?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            MaskViewHolder(ItemMaskImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: MaskViewHolder, position: Int) {
            // Binding runs only when getItemCount is above zero, which needs a stored view state.
            val itemViewState = viewState!!.itemViewStateList[position]
            holder.binding.viewState = itemViewState
            holder.binding.executePendingBindings()
            val preview = holder.binding.imageViewPreview
            val iconUri = itemViewState.getIconUri()
            // A recycled holder may still be loading another item's icon. Cancelling the request
            // and clearing the image stops that icon from appearing on this item.
            if (iconUri == null) {
                PicassoProvider.get().cancelRequest(preview)
                preview.setImageDrawable(null)
            } else {
                PicassoProvider.get().load(iconUri).into(preview)
            }
            holder.binding.root.setOnClickListener {
                // The position is read at click time, because the holder may have moved since it
                // was bound; NO_POSITION is ignored.
                holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { itemClickListener?.invoke(it) }
            }
        }
    }

    private class MaskViewHolder(val binding: ItemMaskImageBinding) : RecyclerView.ViewHolder(binding.root)
}
