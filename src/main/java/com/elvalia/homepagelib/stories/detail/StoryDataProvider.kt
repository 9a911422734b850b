package com.elvalia.homepagelib.stories.detail

import com.elvalia.homepagelib.Mode
import com.elvalia.homepagelib.stories.feed.StoryFeedItemViewState

/**
 * Turns stories into the states their views show.
 */
object StoryDataProvider {

    fun getFeedStoryListViewState(mode: Mode, stories: List<StoryData.ModuleStory>): List<StoryFeedItemViewState> =
        stories.map { StoryFeedItemViewState(it, mode) }
}
