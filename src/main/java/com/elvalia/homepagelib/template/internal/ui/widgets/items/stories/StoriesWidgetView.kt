/*
 * Shows stories in a horizontal strip. updateState stores the widget's state and gives the adapter
 * view states built from its mode and stories. Taps on an item are forwarded, with the stored
 * state and the tapped index, to whatever listener was set. Taps that arrive before the first
 * updateState are dropped because no state is stored yet.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.stories

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.databinding.WidgetHomePageTemplateStoriesBinding
import com.elvalia.homepagelib.stories.detail.StoryDataProvider
import com.elvalia.homepagelib.stories.feed.StoryFeedAdapter
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetItem

class StoriesWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {

    private val binding =
        WidgetHomePageTemplateStoriesBinding.inflate(LayoutInflater.from(context), this, true)
    private val storyFeedAdapter = StoryFeedAdapter()
    private var state: StoriesState? = null
    private var storyClickListener: ((StoriesState, Int) -> Unit)? = null

    init {
        binding.recyclerViewStories.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = storyFeedAdapter
        }

        storyFeedAdapter.setOnItemClicked { _, i ->
            state?.let {
                storyClickListener?.invoke(it, i)
            }
        }
    }

    fun updateState(widget: WidgetItem.StoriesWidget) {
        // This is stored before the adapter is refreshed, so a tap's index refers into the stories
        // now shown.
        state = widget.state
        storyFeedAdapter.setStoryItemViewStateList(
            StoryDataProvider.getFeedStoryListViewState(widget.state.mode, widget.state.stories)
        )
    }

    fun setStoryClickListener(listener: (StoriesState, Int) -> Unit) {
        storyClickListener = listener
    }

}
