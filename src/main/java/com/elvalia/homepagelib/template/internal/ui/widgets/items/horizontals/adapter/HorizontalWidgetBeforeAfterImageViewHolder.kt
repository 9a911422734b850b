/*
 * Turns a HorizontalWidgetBeforeAfterImageView into a RecyclerView row. create builds the view
 * from the parent's context. The init block sends the view's item clicks on to the listener, and
 * bind passes one before-after item state to the view.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState

internal class HorizontalWidgetBeforeAfterImageViewHolder(
    val view: HorizontalWidgetBeforeAfterImageView,
    private var itemClickListener: ((HorizontalState.Item) -> Unit)?
) : RecyclerView.ViewHolder(view) {

    init {
        // The listener property is read on each click, so a null value at that moment turns the
        // click into a no-op.
        view.setItemClickListener { itemClickListener?.invoke(it) }
    }

    fun bind(state: HorizontalState.Item.BeforeAfterImage) {
        view.updateState(state)
    }

    companion object {
        fun create(
            container: ViewGroup,
            itemClickListener: ((HorizontalState.Item) -> Unit)?,
        ) = HorizontalWidgetBeforeAfterImageViewHolder(HorizontalWidgetBeforeAfterImageView(container.context), itemClickListener)
    }
}
