/*
 * Builds the state for a single-card widget with several foreground images, then streams content
 * updates for it. loadInitialState resolves every media and text URI of a template through the two
 * resolvers and gives up with null if any of them fails. If all resolve, it wraps the state in a
 * widget with a generated ID and needDownload set to true. loadWidgetContent then passes that
 * widget's state to the content loader and re-emits each new state on the same widget.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard

import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.ui.common.MediaStateResolver
import com.elvalia.homepagelib.template.internal.ui.common.TextStateResolver
import com.elvalia.homepagelib.template.internal.ui.common.WidgetIDGenerator
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetItem
import com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard.loader.SingleCardStateMultipleImageItemContentLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SingleCardWithTransitiveImagesStateLoader(
    private val widgetIDGenerator: WidgetIDGenerator,
    private val contentLoader: SingleCardStateMultipleImageItemContentLoader,
    private val textStateResolver: TextStateResolver,
    private val mediaStateResolver: MediaStateResolver
) {

    suspend fun loadInitialState(
        singleCard: HomePageTemplate.HomePageTemplateSingleCardWithTransitiveImages?
    ): WidgetItem.SingleCardWithTransitiveImagesWidget? {
        if (singleCard == null) return null

        // mapNotNull drops unresolved entries, so the list can be shorter than the URI list. For
        // example, 3 URIs with one failing gives 2 entries, which the size check below rejects.
        val forgroundMedias = singleCard.foregroundMediaUris.mapNotNull {
            mediaStateResolver.resolve(it)
        }

        // Give up if any foreground media could not be resolved
        if (forgroundMedias.size != singleCard.foregroundMediaUris.size) {
            return null
        }

        // Each later resolve aborts the whole card on null, so a partly resolved card is never
        // built.
        val backgroundMedia = mediaStateResolver.resolve(singleCard.backgroundMediaUri) ?: return null
        val placeholderMedia = mediaStateResolver.resolve(singleCard.placeholderMediaUri) ?: return null

        val title = textStateResolver.resolve(singleCard.titleUri) ?: return null
        val subtitle = textStateResolver.resolve(singleCard.subtitleUri) ?: return null

        val singleCardWithTransitiveImagesState = SingleCardWithTransitiveImagesState(
            deeplink = singleCard.deeplink,
            textColor = singleCard.textColor,
            textSizeTitle = singleCard.titleTextSize,
            textSizeSubtitle = singleCard.subtitleTextSize,
            textTitle = title,
            textSubtitle = subtitle,
            foregroundMediaStates = forgroundMedias,
            backgroundMediaState = backgroundMedia,
            placeholderMediaState = placeholderMedia,
            enableBadge = singleCard.enableBadge,
        )
        return WidgetItem.SingleCardWithTransitiveImagesWidget(
            id = widgetIDGenerator.getNewID(),
            needDownload = true,
            state = singleCardWithTransitiveImagesState
        )
    }

    suspend fun loadWidgetContent(
        widget: WidgetItem.SingleCardWithTransitiveImagesWidget
    ): Flow<WidgetItem.SingleCardWithTransitiveImagesWidget> {
        val contentStateFlow = contentLoader.loadItem(widget.state)

        // copy replaces only the state, so every emitted widget keeps the original id and
        // needDownload value.
        return contentStateFlow.map { newState ->
            widget.copy(state = newState)
        }
    }
}
