package com.elvalia.homepagelib.stories.feed

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.elvalia.homepagelib.Mode
import com.elvalia.homepagelib.stories.detail.StoryData

/**
 * One story of the feed: its story icon and title, in the colors of [mode].
 */
data class StoryFeedItemViewState(
    val story: StoryData.ModuleStory,
    val mode: Mode
) {
    @DrawableRes
    fun getIcon(): Int = story.buttonType.storyIcon

    @StringRes
    fun getTitle(): Int = story.buttonType.title

    @ColorRes
    fun getTextColor(): Int = mode.textColor
}
