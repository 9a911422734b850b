/*
 * Wraps the before/after carousel view for a RecyclerView. create builds a new view from the
 * parent's context. The click listener is set once when the holder is made and stays with it
 * through recycling. Each bind replaces the view's state, which restarts its image load.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState

internal class CarouselWidgetBeforeAfterImageViewHolder(
    val view: CarouselWidgetBeforeAfterImageView,
    itemClickListener: ((item: CarouselState.Item, source: String) -> Unit)?
) : RecyclerView.ViewHolder(view) {

    companion object {

        fun create(
            container: ViewGroup,
            itemClickListener: ((item: CarouselState.Item, source: String) -> Unit)?
        ): CarouselWidgetBeforeAfterImageViewHolder {
            return CarouselWidgetBeforeAfterImageViewHolder(
                view = CarouselWidgetBeforeAfterImageView(container.context),
                itemClickListener = itemClickListener
            )
        }
    }

    init {
        view.setItemClickListener(itemClickListener)
    }

    /**
     * The item passed here is also what the click listener reports until the next bind.
     */
    fun bind(item: CarouselState.Item.BeforeAfterMedia) {
        view.updateState(item)
    }
}
