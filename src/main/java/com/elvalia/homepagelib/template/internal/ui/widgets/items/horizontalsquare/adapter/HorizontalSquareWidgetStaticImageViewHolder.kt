/*
 * Wraps one HorizontalSquareWidgetStaticImageView for a RecyclerView. create builds the view from
 * the parent's context. The init block routes the view's card clicks through this holder's
 * listener. bind passes each item's state to the view, which restarts its image loading.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState

internal class HorizontalSquareWidgetStaticImageViewHolder(
    val view: HorizontalSquareWidgetStaticImageView,
    itemClickListener: ((HorizontalSquareState.Item) -> Unit)?
) : RecyclerView.ViewHolder(view) {

    private var itemClickListener: ((HorizontalSquareState.Item) -> Unit)? = itemClickListener

    init {
        // The lambda reads the holder's field at click time, so clicks do nothing while that field
        // is null.
        view.setItemClickListener {
            this.itemClickListener?.invoke(it)
        }
    }

    fun bind(state: HorizontalSquareState.Item.StaticImage) {
        view.updateState(state)
    }

    companion object {

        fun create(
            container: ViewGroup,
            itemClickListener: ((HorizontalSquareState.Item) -> Unit)?
        ): HorizontalSquareWidgetStaticImageViewHolder {
            val context = container.context
            val view = HorizontalSquareWidgetStaticImageView(context)
            return HorizontalSquareWidgetStaticImageViewHolder(view, itemClickListener)
        }
    }
}
