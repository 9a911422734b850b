/*
 * Wraps a cross-promo carousel page for the adapter: the view gets the click listener once, at
 * construction, and each bind passes the item on to the view's updateState.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState

internal class CarouselWidgetCrossPromoViewHolder(
    val view: CarouselWidgetCrossPromoView,
    itemClickListener: ((item: CarouselState.Item, clickedArea: String) -> Unit)?
) : RecyclerView.ViewHolder(view) {

    init {
        view.setItemClickListener(itemClickListener)
    }

    fun bind(state: CarouselState.Item.CrossPromo) {
        view.updateState(state)
    }

    companion object {
        /**
         * Builds the page with the parent's context. The adapter sets the page's layout params
         * after this.
         */
        fun create(
            container: ViewGroup,
            itemClickListener: ((item: CarouselState.Item, clickedArea: String) -> Unit)?
        ) = CarouselWidgetCrossPromoViewHolder(CarouselWidgetCrossPromoView(container.context), itemClickListener)
    }
}
