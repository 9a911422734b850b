package com.elvalia.homepagelib.template.internal.mapper.stories

import com.elvalia.homepagelib.Mode
import com.elvalia.homepagelib.remoteconfig.model.HomePageButtonType
import com.elvalia.homepagelib.stories.detail.StoryData
import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateStory
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData.StoriesJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateTheme

internal class StoriesMapper {

    /**
     * One story per item whose deep link opens a home page button; others are dropped. The feed
     * takes the mode of the theme.
     */
    suspend fun createStories(storiesJsonData: StoriesJsonData, theme: TemplateTheme): HomePageTemplateStory {
        return HomePageTemplateStory(
            stories = storiesJsonData.items.mapNotNull { item ->
                HomePageButtonType.getTypeWithDeeplinkUrl(item.deeplink)?.let { StoryData.ModuleStory(it) }
            },
            mode = when (theme) {
                TemplateTheme.LIGHT -> Mode.LIGHT
                TemplateTheme.DARK -> Mode.DARK
            }
        )
    }
}
