/*
 * Wraps a HorizontalWidgetStaticImageView for a RecyclerView adapter: create builds the view from
 * the parent's context, the view's clicks go to the listener given at construction, and bind
 * pushes a StaticImage state into the view.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState

internal class HorizontalWidgetStaticImageViewHolder(
    val view: HorizontalWidgetStaticImageView,
    private var itemClickListener: ((HorizontalState.Item) -> Unit)?
) : RecyclerView.ViewHolder(view) {
    init {
        // The lambda reads the property at click time, so a null listener just ignores clicks.
        view.setItemClickListener {
            itemClickListener?.invoke(it)
        }
    }

    fun bind(state: HorizontalState.Item.StaticImage) {
        view.updateState(state)
    }

    companion object {
        fun create(
            container: ViewGroup,
            itemClickListener: ((HorizontalState.Item) -> Unit)?,
        ): HorizontalWidgetStaticImageViewHolder {
            return HorizontalWidgetStaticImageViewHolder(
                view = HorizontalWidgetStaticImageView(container.context),
                itemClickListener = itemClickListener
            )
        }
    }
}
