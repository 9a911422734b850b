package com.elvalia.homepagelib.stories.pager

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.elvalia.homepagelib.Mode
import com.elvalia.homepagelib.remoteconfig.model.HomePageButtonType

/**
 * The story shown by the pager: its background and the title of the feature its button opens.
 */
data class StoryPagerViewState(val buttonType: HomePageButtonType, val mode: Mode) {
    @ColorRes
    fun getBackgroundColor(): Int = mode.backgroundColor

    @StringRes
    fun getTitle(): Int = buttonType.title
}

/**
 * One page of a story.
 */
data class StoryItemViewState(@DrawableRes val image: Int)

/**
 * The mark of one page: bright while its page shows.
 */
data class StoryIndicatorViewState(val isSelected: Boolean) {
    fun getAlpha(): Float = if (isSelected) 1f else UNSELECTED_ALPHA

    private companion object {
        const val UNSELECTED_ALPHA = 0.4f
    }
}
