/*
 * Holds one before/after card for a RecyclerView adapter. `create` builds the card from the
 * parent's context, and `bind` hands each item to the card, which loads its images by itself
 * according to its attach state.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState

internal class HorizontalSquareWidgetBeforeAfterImageViewHolder(
    val view: HorizontalSquareWidgetBeforeAfterImageView,
    private var itemClickListener: ((HorizontalSquareState.Item) -> Unit)?
) : RecyclerView.ViewHolder(view) {

    init {
        // The wrapper reads the holder's listener at click time and forwards the clicked item to
        // it.
        view.setItemClickListener {
            itemClickListener?.invoke(it)
        }
    }

    fun bind(state: HorizontalSquareState.Item.BeforeAfterImage) {
        view.updateState(state)
    }

    companion object {
        fun create(
            container: ViewGroup,
            itemClickListener: ((HorizontalSquareState.Item) -> Unit)?
        ): HorizontalSquareWidgetBeforeAfterImageViewHolder {
            // Only the container's context is used; the view is neither attached to the container
            // nor given layout params here.
            return HorizontalSquareWidgetBeforeAfterImageViewHolder(
                HorizontalSquareWidgetBeforeAfterImageView(
                    container.context
                ), itemClickListener
            )
        }
    }
}
