/*
 * Wraps one HorizontalSquareWidgetAnimatedImageView for the adapter, passing binds to its
 * updateState and card clicks to the listener given at creation.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState.Item

class HorizontalSquareWidgetAnimatedImageViewHolder(
    val view: HorizontalSquareWidgetAnimatedImageView,
    private var itemClickListener: ((Item) -> Unit)?
) : RecyclerView.ViewHolder(view) {

    init {
        // The lambda reads itemClickListener when the click happens, so with a null listener
        // clicks do nothing.
        view.setItemClickListener { item ->
            itemClickListener?.invoke(item)
        }
    }

    fun bind(state: Item.AnimatedImage) {
        view.updateState(state = state)
    }

    companion object {

        fun create(
            container: ViewGroup,
            itemClickListener: ((Item) -> Unit)?
        ): HorizontalSquareWidgetAnimatedImageViewHolder {
            val context = container.context
            // The view is built in code with the parent's context, not inflated from a layout into
            // the parent.
            val view = HorizontalSquareWidgetAnimatedImageView(context)
            return HorizontalSquareWidgetAnimatedImageViewHolder(
                view = view,
                itemClickListener = itemClickListener
            )
        }
    }
}
