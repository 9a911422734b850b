/*
 * Shows the widget list in a RecyclerView with a two-span grid, in which feature cards take one
 * span and every other widget the full width. setWidgets hands each new list to a ListAdapter,
 * which diffs it against the current one by widget key. The adapter creates one view per widget
 * kind and binds each row by passing its WidgetItem to that view. Clicks and paging requests from
 * the widget views are forwarded to listener, which is copied when each view is created.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselWidgetView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.FeatureState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.FeaturesWidgetView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery.GalleryState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery.GalleryWidgetView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalsWidgetView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareWidgetView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard.SingleCardWithTransitiveImagesState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard.SingleCardWithTransitiveImagesWidgetView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.stories.StoriesState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.stories.StoriesWidgetViewHolder
import com.elvalia.homepagelib.template.internal.ui.widgets.items.title.TitleState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.title.TitleWidgetView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.ToolsState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.ToolsWidgetView

/**
 * The home page's widgets in template order, one under the other; feature cards go two in a row.
 */
internal class WidgetsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * What the user does in the widgets.
     */
    interface Listener {
        fun onCarouselItemClicked(item: CarouselState.Item, clickedArea: String)
        fun onFeatureClicked(item: FeatureState)
        fun onHorizontalItemClicked(item: HorizontalState.Item)
        fun onHorizontalSquareItemClicked(item: HorizontalSquareState.Item)
        fun onToolClicked(item: ToolsState.Item)
        fun onTitleClicked(title: TitleState)
        fun onSingleCardClicked(state: SingleCardWithTransitiveImagesState)
        fun onStoryClicked(state: StoriesState, index: Int)
        fun onGalleryItemClicked(item: GalleryState.Item)
        fun onGalleryAllowPermissionClicked()
        fun onGalleryNextPageNeeded()
    }

    /**
     * Declared above init, which assigns it as the adapter. Property initializers and init blocks
     * run in textual order.
     */
    private val widgetsAdapter = WidgetsAdapter()

    /**
     * Read when a widget's view is created, so set it before the first widgets.
     */
    var listener: Listener? = null

    init {
        // With SPAN_COUNT 2, a row holds two feature cards or one other widget. Example: Title,
        // Feature, Feature, Feature, Tools lays out as Title; then two features; then the third
        // feature alone, because Tools needs both spans and wraps to the next row.
        layoutManager = GridLayoutManager(context, SPAN_COUNT).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Reads currentList, the list the adapter is showing. Spans therefore follow the
                // last applied diff, not the list most recently submitted.
                override fun getSpanSize(position: Int): Int =
                    if (widgetsAdapter.currentList[position] is WidgetItem.FeaturesWidget) 1 else SPAN_COUNT
            }
        }
        adapter = widgetsAdapter
    }

    /**
     * ListAdapter diffs off the main thread and applies the result later. Passing the same list
     * instance again is ignored, so send a new list for each change.
     */
    fun setWidgets(widgets: List<WidgetItem>) {
        widgetsAdapter.submitList(widgets)
    }

    private inner class WidgetsAdapter : ListAdapter<WidgetItem, ViewHolder>(WidgetDiffCallback) {

        /**
         * Each kind gets its own constant, so RecyclerView only reuses a view for a widget of the
         * same kind. The casts in onCreateViewHolder and onBindViewHolder rely on this pairing.
         */
        override fun getItemViewType(position: Int): Int = when (getItem(position)) {
            is WidgetItem.CarouselWidget -> TYPE_CAROUSEL
            is WidgetItem.FeaturesWidget -> TYPE_FEATURES
            is WidgetItem.GalleryWidget -> TYPE_GALLERY
            is WidgetItem.HorizontalsWidget -> TYPE_HORIZONTALS
            is WidgetItem.HorizontalSquareWidget -> TYPE_HORIZONTAL_SQUARE
            is WidgetItem.SingleCardWithTransitiveImagesWidget -> TYPE_SINGLE_CARD
            is WidgetItem.StoriesWidget -> TYPE_STORIES
            is WidgetItem.TitleWidget -> TYPE_TITLE
            is WidgetItem.ToolsWidget -> TYPE_TOOLS
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Copied once, so every callback of this view calls the listener set at creation time.
            // A later change of listener does not reach views already created, and a null listener
            // means clicks are dropped.
            val listener = listener
            // Stories come with their own ViewHolder subclass, and onBindViewHolder casts the
            // holder to it. The other kinds use a plain holder and cast itemView instead.
            if (viewType == TYPE_STORIES) {
                return StoriesWidgetViewHolder.create(parent) { state, index -> listener?.onStoryClicked(state, index) }
            }
            val view: View = when (viewType) {
                TYPE_CAROUSEL -> CarouselWidgetView(parent.context).apply {
                    setItemClickListener { item, area -> listener?.onCarouselItemClicked(item, area) }
                }
                TYPE_FEATURES -> FeaturesWidgetView(parent.context).apply {
                    setItemClickListener { listener?.onFeatureClicked(it) }
                }
                TYPE_GALLERY -> GalleryWidgetView(parent.context).apply {
                    setItemClickListener { listener?.onGalleryItemClicked(it) }
                    setAllowPermissionClickListener { listener?.onGalleryAllowPermissionClicked() }
                    setLoadNextPageListener { listener?.onGalleryNextPageNeeded() }
                }
                TYPE_HORIZONTALS -> HorizontalsWidgetView(parent.context).apply {
                    setItemClickListener { listener?.onHorizontalItemClicked(it) }
                }
                TYPE_HORIZONTAL_SQUARE -> HorizontalSquareWidgetView(parent.context).apply {
                    setItemClickListener { listener?.onHorizontalSquareItemClicked(it) }
                }
                TYPE_SINGLE_CARD -> SingleCardWithTransitiveImagesWidgetView(parent.context).apply {
                    setItemClickListener { listener?.onSingleCardClicked(it) }
                }
                TYPE_TITLE -> TitleWidgetView(parent.context).apply {
                    setItemClickListener { listener?.onTitleClicked(it) }
                }
                else -> ToolsWidgetView(parent.context).apply {
                    setItemClickListener { listener?.onToolClicked(it) }
                }
            }
            // Each widget fills the row's width and sizes its own height. The stories holder
            // returned above does not pass through this line.
            view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            return object : ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Runs on first display and again whenever areContentsTheSame reports a change.
            // updateState may therefore receive a view already showing an older state, or another
            // widget of the same kind.
            when (val widget = getItem(position)) {
                is WidgetItem.CarouselWidget -> (holder.itemView as CarouselWidgetView).updateState(widget)
                is WidgetItem.FeaturesWidget -> (holder.itemView as FeaturesWidgetView).updateState(widget)
                is WidgetItem.GalleryWidget -> (holder.itemView as GalleryWidgetView).updateState(widget)
                is WidgetItem.HorizontalsWidget -> (holder.itemView as HorizontalsWidgetView).updateState(widget)
                is WidgetItem.HorizontalSquareWidget -> (holder.itemView as HorizontalSquareWidgetView).updateState(widget)
                is WidgetItem.SingleCardWithTransitiveImagesWidget ->
                    (holder.itemView as SingleCardWithTransitiveImagesWidgetView).updateState(widget)
                is WidgetItem.StoriesWidget -> (holder as StoriesWidgetViewHolder).bind(widget)
                is WidgetItem.TitleWidget -> (holder.itemView as TitleWidgetView).updateState(widget)
                is WidgetItem.ToolsWidget -> (holder.itemView as ToolsWidgetView).updateState(widget)
            }
        }
    }

    /**
     * A widget keeps its place while its content loads: widgets are the same when their ids are.
     */
    private object WidgetDiffCallback : DiffUtil.ItemCallback<WidgetItem>() {
        /**
         * Keys are compared as plain values across kinds, so two widgets of different kinds with
         * equal ids count as the same item. Ids are expected to differ across all kinds.
         */
        override fun areItemsTheSame(oldItem: WidgetItem, newItem: WidgetItem): Boolean =
            oldItem.key() == newItem.key()

        /**
         * Uses data class equality over every field, so any change in state or flags rebinds that
         * row.
         */
        override fun areContentsTheSame(oldItem: WidgetItem, newItem: WidgetItem): Boolean = oldItem == newItem

        /**
         * Most kinds key by their id. Stories key by widgetId, and titles by their whole state
         * because TitleWidget has no id.
         */
        private fun WidgetItem.key(): Any = when (this) {
            is WidgetItem.CarouselWidget -> id
            is WidgetItem.FeaturesWidget -> id
            is WidgetItem.GalleryWidget -> id
            is WidgetItem.HorizontalsWidget -> id
            is WidgetItem.HorizontalSquareWidget -> id
            is WidgetItem.SingleCardWithTransitiveImagesWidget -> id
            is WidgetItem.StoriesWidget -> widgetId
            is WidgetItem.TitleWidget -> state
            is WidgetItem.ToolsWidget -> id
        }
    }

    /**
     * View type values only need to be distinct from each other. SPAN_COUNT is the grid width used
     * by the span lookup.
     */
    private companion object {
        const val SPAN_COUNT = 2
        const val TYPE_CAROUSEL = 1
        const val TYPE_FEATURES = 2
        const val TYPE_GALLERY = 3
        const val TYPE_HORIZONTALS = 4
        const val TYPE_HORIZONTAL_SQUARE = 5
        const val TYPE_SINGLE_CARD = 6
        const val TYPE_STORIES = 7
        const val TYPE_TITLE = 8
        const val TYPE_TOOLS = 9
    }
}
