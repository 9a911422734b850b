/*
 * Feeds carousel items to a RecyclerView, with a separate view type and holder for each item kind.
 * setItemList copies the items into the adapter's own list. onCreateViewHolder builds the holder
 * for a type and passes it the current click listener. onBindViewHolder casts the item at the
 * position to the kind that holder binds. Those casts hold because getItemViewType and
 * onCreateViewHolder use the same type mapping.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState

/**
 * The carousel's pages, each filling the carousel.
 */
internal class CarouselWidgetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this copy of the items, and setItemList replaces it in full.
     */
    private val itemList = mutableListOf<CarouselState.Item>()

    /**
     * Read when a holder is created, so set it before the first items.
     */
    var itemClickListener: ((item: CarouselState.Item, clickedArea: String) -> Unit)? = null

    fun setItemList(itemList: List<CarouselState.Item>) {
        // List equality compares element by element, so an equal list, such as a re-emitted state,
        // skips the full rebind.
        if (itemList == this.itemList) return
        this.itemList.clear()
        this.itemList.addAll(itemList)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = when (itemList[position]) {
        is CarouselState.Item.StaticMedia -> TYPE_STATIC
        is CarouselState.Item.AnimatedMedia -> TYPE_ANIMATED
        is CarouselState.Item.BeforeAfterMedia -> TYPE_BEFORE_AFTER
        is CarouselState.Item.CrossPromo -> TYPE_CROSS_PROMO
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than the first three, which here can only be TYPE_CROSS_PROMO, gets a
        // cross-promo holder.
        val holder = when (viewType) {
            TYPE_STATIC -> CarouselWidgetStaticImageViewHolder.create(parent, itemClickListener)
            TYPE_ANIMATED -> CarouselWidgetAnimatedImageViewHolder.create(parent, itemClickListener)
            TYPE_BEFORE_AFTER -> CarouselWidgetBeforeAfterImageViewHolder.create(parent, itemClickListener)
            else -> CarouselWidgetCrossPromoViewHolder.create(parent, itemClickListener)
        }
        // Each page is made to fill the carousel in both width and height, so one page shows per
        // snap.
        holder.itemView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return holder
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CarouselWidgetStaticImageViewHolder -> holder.bind(itemList[position] as CarouselState.Item.StaticMedia)
            is CarouselWidgetAnimatedImageViewHolder -> holder.bind(itemList[position] as CarouselState.Item.AnimatedMedia)
            is CarouselWidgetBeforeAfterImageViewHolder -> holder.bind(itemList[position] as CarouselState.Item.BeforeAfterMedia)
            is CarouselWidgetCrossPromoViewHolder -> holder.bind(itemList[position] as CarouselState.Item.CrossPromo)
        }
    }
}

/**
 * Each item kind has its own view type, and the values only need to be distinct.
 */
private const val TYPE_STATIC = 1
private const val TYPE_ANIMATED = 2
private const val TYPE_BEFORE_AFTER = 3
private const val TYPE_CROSS_PROMO = 4
