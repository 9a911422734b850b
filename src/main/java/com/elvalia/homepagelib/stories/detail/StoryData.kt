package com.elvalia.homepagelib.stories.detail

import com.elvalia.homepagelib.remoteconfig.model.HomePageButtonType

/**
 * What a story shows.
 */
sealed class StoryData {

    /**
     * The story of one of the app's features, told with its button type's story icon and items.
     */
    data class ModuleStory(val buttonType: HomePageButtonType) : StoryData()
}
