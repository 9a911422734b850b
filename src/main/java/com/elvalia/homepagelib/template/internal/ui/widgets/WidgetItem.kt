package com.elvalia.homepagelib.template.internal.ui.widgets

import com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery.GalleryState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard.SingleCardWithTransitiveImagesState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.stories.StoriesState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.title.TitleState

/**
 * One entry of the home page's widget list.
 */
sealed class WidgetItem {

    data class GalleryWidget(
        val id: Long,
        val isContentFullyLoaded: Boolean,
        val state: GalleryState
    ) : WidgetItem()

    data class SingleCardWithTransitiveImagesWidget(
        val id: Long,
        val needDownload: Boolean,
        val state: SingleCardWithTransitiveImagesState
    ) : WidgetItem()

    data class StoriesWidget(
        val widgetId: Long,
        val shouldShowShimmer: Boolean,
        val state: StoriesState
    ) : WidgetItem()

    data class TitleWidget(
        val state: TitleState
    ) : WidgetItem()
}
