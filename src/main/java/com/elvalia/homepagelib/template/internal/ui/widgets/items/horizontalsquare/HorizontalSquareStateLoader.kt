/*
 * Builds square-row widget state in two steps. loadInitialState maps each template item to a state
 * item, resolving its media URIs through MediaStateResolver and drawing ids from
 * WidgetIDGenerator. If no item survives, it returns no widget. loadWidgetContent then gives each
 * item to the content loader for its kind and merges their flows into a stream of updated widget
 * copies. The widget returned by the first step is the input of the second.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare

import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateHorizontalSquare
import com.elvalia.homepagelib.template.internal.ui.common.MediaStateResolver
import com.elvalia.homepagelib.template.internal.ui.common.WidgetIDGenerator
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetItem
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.loader.HorizontalSquareStateAnimatedMediaItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.loader.HorizontalSquareStateBeforeAfterMediaItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.loader.HorizontalSquareStateStaticMediaItemContentLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The row of square items; an item whose media does not resolve is left out.
 */
internal class HorizontalSquareStateLoader(
    private val widgetIDGenerator: WidgetIDGenerator,
    private val mediaStateResolver: MediaStateResolver,
    private val staticContentLoader: HorizontalSquareStateStaticMediaItemContentLoader,
    private val animatedContentLoader: HorizontalSquareStateAnimatedMediaItemContentLoader,
    private val beforeAfterContentLoader: HorizontalSquareStateBeforeAfterMediaItemContentLoader
) {

    fun loadInitialState(horizontalSquare: HomePageTemplateHorizontalSquare): WidgetItem.HorizontalSquareWidget? {
        // Keeps template order. In toState the id argument is evaluated before the media, so an
        // item that is dropped has still used up one id from the generator.
        val items = horizontalSquare.items.mapNotNull { it.toState() }
        // For example, a row of three items whose media all fail to resolve gives null instead of
        // an empty widget.
        if (items.isEmpty()) return null
        // The widget's own id is drawn after all of its items' ids.
        return WidgetItem.HorizontalSquareWidget(widgetIDGenerator.getNewID(), HorizontalSquareState(items))
    }

    suspend fun loadWidgetContent(widget: WidgetItem.HorizontalSquareWidget): Flow<WidgetItem.HorizontalSquareWidget> {
        // Makes one flow per item, in item order, each from the loader for that item's kind.
        val itemFlows = widget.state.items.map { item ->
            when (item) {
                is HorizontalSquareState.Item.StaticImage -> staticContentLoader.loadItem(item)
                is HorizontalSquareState.Item.AnimatedImage -> animatedContentLoader.loadItem(item)
                is HorizontalSquareState.Item.BeforeAfterImage -> beforeAfterContentLoader.loadItem(item)
            }
        }
        // combine emits only after every item flow has emitted once. After that it emits a new
        // copy whenever any item flow emits, with the items in the original order. copy keeps the
        // widget's id.
        return combine(itemFlows) { items -> widget.copy(state = HorizontalSquareState(items.toList())) }
    }

    /**
     * Each `?: return null` inside an argument leaves the whole function, so the first media that
     * fails to resolve drops the item. The placeholder is resolved last for static and animated
     * items and first for before-after items.
     */
    private fun HomePageTemplateHorizontalSquare.Item.toState(): HorizontalSquareState.Item? {
        return when (this) {
            is HomePageTemplateHorizontalSquare.Item.StaticImage -> HorizontalSquareState.Item.StaticImage(
                id = widgetIDGenerator.getNewID(),
                deeplink = deepLink,
                itemBackgroundColor = itemBackgroundColor,
                mediaState = mediaStateResolver.resolve(staticMediaUri) ?: return null,
                placeholderMediaState = mediaStateResolver.resolve(placeholderMediaUri) ?: return null
            )

            is HomePageTemplateHorizontalSquare.Item.AnimatedImage -> HorizontalSquareState.Item.AnimatedImage(
                id = widgetIDGenerator.getNewID(),
                deeplink = deepLink,
                itemBackgroundColor = itemBackgroundColor,
                mediaState = mediaStateResolver.resolve(animatedMediaUri) ?: return null,
                placeholderMediaState = mediaStateResolver.resolve(placeholderMediaUri) ?: return null
            )

            is HomePageTemplateHorizontalSquare.Item.BeforeAfterImage -> HorizontalSquareState.Item.BeforeAfterImage(
                id = widgetIDGenerator.getNewID(),
                deeplink = deepLink,
                itemBackgroundColor = itemBackgroundColor,
                animationType = animationType,
                placeholderMediaState = mediaStateResolver.resolve(placeholderMediaUri) ?: return null,
                mediaStateBefore = mediaStateResolver.resolve(mediaUriBefore) ?: return null,
                mediaStateAfter = mediaStateResolver.resolve(mediaUriAfter) ?: return null
            )
        }
    }
}
