/*
 * Immutable snapshot of the stories and display mode a stories widget renders.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.stories

import com.elvalia.homepagelib.Mode
import com.elvalia.homepagelib.stories.detail.StoryData

data class StoriesState(
    val stories: List<StoryData.ModuleStory>,
    val mode: Mode,
)
