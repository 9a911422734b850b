/*
 * Defines the kinds of entry the widget list can hold, each a data class carrying an id and a
 * state built by its loader. WidgetsView maps each subclass to its own view type and keys list
 * diffs by the id. Equality over all fields then decides whether a row is rebound.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets

import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.FeatureState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery.GalleryState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard.SingleCardWithTransitiveImagesState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.stories.StoriesState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.title.TitleState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.ToolsState

/**
 * One entry of the home page's widget list.
 */
sealed class WidgetItem {

    /**
     * As a data class, a change in isContentFullyLoaded alone is enough for the diff to rebind
     * this row.
     */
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

    /**
     * The id is named widgetId here, and the diff key reads this field for stories.
     */
    data class StoriesWidget(
        val widgetId: Long,
        val shouldShowShimmer: Boolean,
        val state: StoriesState
    ) : WidgetItem()

    /**
     * Has no id, so WidgetsView uses the whole state as the diff key. A title whose state changes
     * therefore counts as a different item.
     */
    data class TitleWidget(
        val state: TitleState
    ) : WidgetItem()

    /**
     * Sizes in pixels.
     */
    data class CarouselWidget(
        val id: Long,
        val carouselHeight: Int,
        val indicatorSize: Int,
        val state: CarouselState
    ) : WidgetItem()

    /**
     * One card of the features grid; the grid puts two side by side.
     */
    data class FeaturesWidget(
        val id: Long,
        val state: FeatureState
    ) : WidgetItem()

    /**
     * [height] of the row in pixels.
     */
    data class HorizontalsWidget(
        val id: Long,
        val height: Int,
        val state: HorizontalState
    ) : WidgetItem()

    data class HorizontalSquareWidget(
        val id: Long,
        val state: HorizontalSquareState
    ) : WidgetItem()

    data class ToolsWidget(
        val id: Long,
        val state: ToolsState
    ) : WidgetItem()
}
