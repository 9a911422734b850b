/*
 * Turns the template's horizontals section into a title and one row widget, then loads the row's
 * media. loadInitialState converts each template item to a HorizontalState item and drops those
 * whose media cannot be resolved. It puts all kept items into a single HorizontalsWidget, whose
 * height comes from the section style. loadWidgetContent starts one media flow per item and
 * combines them. The row is then re-emitted with the latest state of every item.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals

import android.content.Context
import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateHorizontal
import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import com.elvalia.homepagelib.template.internal.ui.common.MediaStateResolver
import com.elvalia.homepagelib.template.internal.ui.common.TextState
import com.elvalia.homepagelib.template.internal.ui.common.TextStateResolver
import com.elvalia.homepagelib.template.internal.ui.common.WidgetIDGenerator
import com.elvalia.homepagelib.template.internal.ui.common.loadMedia
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetItem
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.loader.HorizontalStateBeforeAfterMediaItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.title.TitleStateLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The horizontals group: its title, then the row of items whose media resolves.
 */
internal class HorizontalsStateLoader(
    private val appContext: Context,
    private val widgetIDGenerator: WidgetIDGenerator,
    private val titleStateLoader: TitleStateLoader,
    private val textStateResolver: TextStateResolver,
    private val mediaStateResolver: MediaStateResolver,
    private val fileDownloader: FileDownloader,
    private val beforeAfterContentLoader: HorizontalStateBeforeAfterMediaItemContentLoader
) {

    fun loadInitialState(horizontal: HomePageTemplateHorizontal): List<WidgetItem> {
        // Each item takes an id from the generator before its media is checked, so dropped items
        // still use up ids.
        val items = horizontal.horizontalItems.mapNotNull { it.toState() }
        // With no items left, the title is dropped too, so the section adds nothing.
        if (items.isEmpty()) return emptyList()
        // The row's id is drawn after all the item ids.
        val row = WidgetItem.HorizontalsWidget(
            id = widgetIDGenerator.getNewID(),
            height = horizontal.homePageTemplateStyle.height,
            state = HorizontalState(items)
        )
        // A null title is left out, leaving just the row.
        return listOfNotNull(titleStateLoader.loadInitialState(horizontal.homePageTemplateTitle), row)
    }

    suspend fun loadWidgetContent(widget: WidgetItem.HorizontalsWidget): Flow<WidgetItem.HorizontalsWidget> {
        // Static and animated items download only their main media, while before/after items use
        // their own loader. The list of flows keeps the item order.
        val itemFlows = widget.state.items.map { item ->
            when (item) {
                is HorizontalState.Item.BeforeAfterImage -> beforeAfterContentLoader.loadItem(item)
                is HorizontalState.Item.StaticImage -> fileDownloader.loadMedia(item, item.mediaState) { copy(mediaState = it) }
                is HorizontalState.Item.AnimatedImage -> fileDownloader.loadMedia(item, item.mediaState) { copy(mediaState = it) }
            }
        }
        // combine waits until every item flow has emitted once. After that it emits again on each
        // later emission, rebuilding the row from the latest state of all items in their original
        // order. With three items, nothing is emitted until all three have a first state.
        return combine(itemFlows) { items -> widget.copy(state = HorizontalState(items.toList())) }
    }

    /**
     * The badge text is looked up once, at load time, from its string resource.
     */
    private fun HomePageTemplateHorizontal.Badge.toState() =
        HorizontalState.Badge(appContext.getString(textResourceId), textColor, backgroundResourceId)

    /**
     * Returns null when any media uri fails to resolve, while missing text falls back to empty
     * text. A before/after item needs its placeholder, before and after media all to resolve.
     */
    private fun HomePageTemplateHorizontal.Item.toState(): HorizontalState.Item? {
        return when (this) {
            is HomePageTemplateHorizontal.Item.StaticImage -> HorizontalState.Item.StaticImage(
                id = widgetIDGenerator.getNewID(),
                deeplink = deepLink,
                textState = textStateResolver.resolve(textUri) ?: TextState.Text(""),
                badge = badge?.toState(),
                itemBackgroundColor = itemBackgroundColor,
                textBackgroundColor = textBackgroundColor,
                textColor = textColor,
                mediaState = mediaStateResolver.resolve(staticMediaUri) ?: return null,
                placeholderMediaState = mediaStateResolver.resolve(placeholderMediaUri) ?: return null
            )

            is HomePageTemplateHorizontal.Item.AnimatedImage -> HorizontalState.Item.AnimatedImage(
                id = widgetIDGenerator.getNewID(),
                deeplink = deepLink,
                textState = textStateResolver.resolve(textUri) ?: TextState.Text(""),
                badge = badge?.toState(),
                itemBackgroundColor = itemBackgroundColor,
                textBackgroundColor = textBackgroundColor,
                textColor = textColor,
                mediaState = mediaStateResolver.resolve(staticMediaUri) ?: return null,
                placeholderMediaState = mediaStateResolver.resolve(placeholderMediaUri) ?: return null
            )

            is HomePageTemplateHorizontal.Item.BeforeAfterImage -> HorizontalState.Item.BeforeAfterImage(
                id = widgetIDGenerator.getNewID(),
                deeplink = deepLink,
                textState = textStateResolver.resolve(textUri) ?: TextState.Text(""),
                badge = badge?.toState(),
                itemBackgroundColor = itemBackgroundColor,
                textBackgroundColor = textBackgroundColor,
                textColor = textColor,
                animationType = animationType,
                placeholderMediaState = mediaStateResolver.resolve(placeholderMediaUri) ?: return null,
                mediaStateBefore = mediaStateResolver.resolve(mediaUriBefore) ?: return null,
                mediaStateAfter = mediaStateResolver.resolve(mediaUriAfter) ?: return null
            )
        }
    }
}
