package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState

internal class CarouselWidgetStaticImageViewHolder(
    val view: CarouselWidgetStaticImageView,
    itemClickListener: ((item: CarouselState.Item, clickedArea: String) -> Unit)?
) : RecyclerView.ViewHolder(view) {

    /**
     * The listener is set once per holder, not on each bind.
     */
    init {
        // Attach the click listener to the view
        view.setItemClickListener(itemClickListener)
    }

    /**
     * Binds the provided state to the widget view.
     *
     * Once set, the content will be loaded automatically.
     */
    fun bind(state: CarouselState.Item.StaticMedia) {
        // Loading for the previously bound item is cancelled before this item's load starts.
        view.updateState(state)
    }

    companion object {
        fun create(
            container: ViewGroup,
            itemClickListener: ((item: CarouselState.Item, clickedArea: String) -> Unit)?
        ): CarouselWidgetStaticImageViewHolder {
            // The view is built in code with the container's context, not inflated from a layout.
            return CarouselWidgetStaticImageViewHolder(
                CarouselWidgetStaticImageView(container.context),
                itemClickListener
            )
        }
    }
}
