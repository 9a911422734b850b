/*
 * Hosts a tab strip over a pager of four fixed list views and keeps them in step. Picking a tab
 * moves the pager to the same index and reports that tab's FilterTab to the listener set through
 * setOnTabSelectedListener. Tabs, pages and titles are all matched by index, so each FilterTab's
 * ordinal has to equal both its page position and its title position.
 */
package com.elvalia.imagefilterlib.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import com.elvalia.android_core.extensions.inflateCustomView
import com.elvalia.imagefilterlib.FilterTab
import com.elvalia.imagefilterlib.R
import com.elvalia.imagefilterlib.databinding.ViewFilterControllerBinding
import com.google.android.material.tabs.TabLayout

/**
 * The tabs (filter, glitch, overlay, adjust) over the pager that holds their lists.
 */
class ImageFilterControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: ViewFilterControllerBinding = inflateCustomView(R.layout.view_filter_controller)

    private var onTabSelectedListener: ((FilterTab) -> Unit)? = null

    init {
        val pages = listOf(binding.filterListView, binding.glitchListView, binding.overlayListView, binding.adjustListView)
        // A limit equal to the page count keeps every other page alive, so the views are never
        // destroyed and rebuilt.
        binding.viewPagerFilter.offscreenPageLimit = pages.size
        // instantiateItem hands back the already built view and isViewFromObject compares by
        // identity, so each page's key is the view itself; destroyItem leaves it untouched.
        binding.viewPagerFilter.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size
            override fun isViewFromObject(view: View, page: Any) = view === page
            override fun instantiateItem(container: ViewGroup, position: Int): Any = pages[position]
            override fun destroyItem(container: ViewGroup, position: Int, page: Any) = Unit
        }
        // titles is indexed by ordinal, so the array needs at least one entry per FilterTab or the
        // loop throws.
        val titles = resources.getStringArray(R.array.imagefilterlib_tabs)
        FilterTab.values().forEach { tab ->
            binding.tabFilterController.addTab(binding.tabFilterController.newTab().setText(titles[tab.ordinal]).setTag(tab))
        }
        binding.tabFilterController.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPagerFilter.currentItem = tab.position
                // The tag holds the FilterTab set when the tab was added in init, so the cast
                // holds for those tabs.
                onTabSelectedListener?.invoke(tab.tag as FilterTab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    fun setOnTabSelectedListener(listener: (FilterTab) -> Unit) {
        onTabSelectedListener = listener
    }

    fun select(tab: FilterTab) {
        // The ordinal is used as the tab position. An already selected tab is skipped, and a
        // missing one gives null, so nothing fires; otherwise select runs onTabSelected, which
        // also calls the listener.
        binding.tabFilterController.getTabAt(tab.ordinal)?.takeIf { !it.isSelected }?.select()
    }
}
