/*
 * Wraps a StoriesWidgetView in a RecyclerView holder. create builds the view from the parent's
 * context. The click listener passed at construction is wired up once, while bind only pushes new
 * widget state.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.stories

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetItem

class StoriesWidgetViewHolder(
    private val storiesWidgetView: StoriesWidgetView,
    storyClickListener: ((StoriesState, Int) -> Unit)?
) : RecyclerView.ViewHolder(storiesWidgetView) {

    companion object {
        fun create(
            parent: ViewGroup,
            storyClickListener: ((StoriesState, Int) -> Unit)?
        ): StoriesWidgetViewHolder {
            return StoriesWidgetViewHolder(
                StoriesWidgetView(parent.context),
                storyClickListener
            )
        }
    }

    init {
        // A wrapper is installed even when the listener is null, so taps are then ignored.
        storiesWidgetView.setStoryClickListener { state, storyIndex ->
            storyClickListener?.invoke(state, storyIndex)
        }
    }

    fun bind(widget: WidgetItem.StoriesWidget) {
        storiesWidgetView.updateState(widget)
    }
}
