/*
 * Builds the stories widget item from template data. Loading content only re-emits that same item.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.stories

import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.ui.common.WidgetIDGenerator
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class StoriesStateLoader(private val widgetIDGenerator: WidgetIDGenerator) {

    fun loadInitialState(stories: HomePageTemplate.HomePageTemplateStory): WidgetItem.StoriesWidget {
        return WidgetItem.StoriesWidget(
            widgetId = widgetIDGenerator.getNewID(),
            shouldShowShimmer = stories.stories.isNotEmpty(),
            state = StoriesState(
                stories = stories.stories,
                mode = stories.mode
            )
        )
    }

    fun loadWidgetContent(widget: WidgetItem.StoriesWidget): Flow<WidgetItem.StoriesWidget> {
        // Emits the given widget once, unchanged, then completes.
        return flowOf(widget)
    }
}
