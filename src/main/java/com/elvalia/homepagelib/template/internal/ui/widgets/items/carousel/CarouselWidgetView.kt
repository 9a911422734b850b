/*
 * Shows a horizontal pager of carousel pages above a row of round indicator dots. A
 * PagerSnapHelper makes each fling settle on a single page, and when scrolling goes idle the dot
 * of the first fully visible page is made opaque while the others are dimmed. The pager has no
 * height until updateState runs. updateState sets the pager height from the widget, hands the
 * items to the adapter, and rebuilds the dots only when the page count changes, returning to the
 * first page when it does.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetItem
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.adapter.CarouselWidgetAdapter

/**
 * The carousel: pages that snap one at a time, with a dot per page under them marking the one
 * shown.
 */
internal class CarouselWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val adapter = CarouselWidgetAdapter()
    private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    private val recyclerView = RecyclerView(context)
    /**
     * Dots are centred in this row, and a LinearLayout places its children side by side by
     * default.
     */
    private val indicators = LinearLayout(context).apply { gravity = Gravity.CENTER }

    init {
        orientation = VERTICAL
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // When scrolling stops, the snap helper has settled on one page. If no page is
                // fully in view, the result is NO_POSITION, which selectIndicator ignores.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) selectIndicator(layoutManager.findFirstCompletelyVisibleItemPosition())
            }
        })
        // The pager starts with zero height, so it shows nothing until updateState sets
        // carouselHeight.
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, 0))
        addView(indicators, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setItemClickListener(itemClickListener: (item: CarouselState.Item, clickedArea: String) -> Unit) {
        adapter.itemClickListener = itemClickListener
    }

    fun updateState(widget: WidgetItem.CarouselWidget) {
        recyclerView.layoutParams.height = widget.carouselHeight
        adapter.setItemList(widget.state.items)
        // Dots are rebuilt only when the count differs, so an update with the same number of items
        // keeps the current page and its highlighted dot.
        if (indicators.childCount != widget.state.items.size) {
            indicators.removeAllViews()
            repeat(widget.state.items.size) {
                indicators.addView(View(context).apply {
                    background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(INDICATOR_COLOR) }
                }, LayoutParams(widget.indicatorSize, widget.indicatorSize).apply {
                    // Each dot is indicatorSize square, with half that size on each side and the
                    // full size above. With 12 px, each dot takes 24 px of the row and sits 12 px
                    // below the pager.
                    setMargins(widget.indicatorSize / 2, widget.indicatorSize, widget.indicatorSize / 2, 0)
                })
            }
            // After a rebuild the pager goes back to page 0, so that the highlighted dot matches
            // the page shown.
            recyclerView.scrollToPosition(0)
            selectIndicator(0)
        }
        // The new height was written into the existing layout params, and that does not trigger a
        // layout by itself.
        requestLayout()
    }

    private fun selectIndicator(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        for (index in 0 until indicators.childCount) {
            // Unselected dots are drawn at UNSELECTED_ALPHA over the white fill. A position past
            // the last dot highlights none.
            indicators.getChildAt(index).alpha = if (index == position) 1f else UNSELECTED_ALPHA
        }
    }

    private companion object {
        const val INDICATOR_COLOR = 0xFFFFFFFF.toInt()
        const val UNSELECTED_ALPHA = 0.4f
    }
}
