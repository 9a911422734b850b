/*
 * Turns a carousel template into a widget in two steps. First, loadInitialState resolves texts and
 * media states at once and drops unusable items. Then loadWidgetContent turns the widget into a
 * flow that re-emits as each item's files load. Before-after items go to a dedicated loader
 * because they hold two media; the other kinds go through loadMedia with a copy that swaps in the
 * new mediaState.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel

import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateCarousel
import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import com.elvalia.homepagelib.template.internal.ui.common.MediaStateResolver
import com.elvalia.homepagelib.template.internal.ui.common.TextState
import com.elvalia.homepagelib.template.internal.ui.common.TextStateResolver
import com.elvalia.homepagelib.template.internal.ui.common.WidgetIDGenerator
import com.elvalia.homepagelib.template.internal.ui.common.loadMedia
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetItem
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.loader.CarouselStateBeforeAfterMediaItemContentLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The carousel: an item whose media does not resolve is left out, and no items means no widget.
 */
internal class CarouselStateLoader(
    private val widgetIDGenerator: WidgetIDGenerator,
    private val textStateResolver: TextStateResolver,
    private val mediaStateResolver: MediaStateResolver,
    private val fileDownloader: FileDownloader,
    private val beforeAfterContentLoader: CarouselStateBeforeAfterMediaItemContentLoader
) {

    /**
     * Example: three template items, one with a placeholder that does not resolve, give a widget
     * with two items. If all three fail, null is returned and getNewID is never called.
     */
    fun loadInitialState(carousel: HomePageTemplateCarousel): WidgetItem.CarouselWidget? {
        val items = carousel.items.mapNotNull { it.toState() }
        if (items.isEmpty()) return null
        return WidgetItem.CarouselWidget(
            id = widgetIDGenerator.getNewID(),
            carouselHeight = carousel.style.carouselHeight,
            indicatorSize = carousel.style.indicatorSize,
            state = CarouselState(items)
        )
    }

    /**
     * The widget again each time one of its items' files loads further.
     */
    suspend fun loadWidgetContent(widget: WidgetItem.CarouselWidget): Flow<WidgetItem.CarouselWidget> {
        // Builds one flow per item, in list order. For the three single-media kinds only
        // mediaState is passed to loadMedia, so placeholderMediaState stays as first resolved.
        val itemFlows = widget.state.items.map { item ->
            when (item) {
                is CarouselState.Item.BeforeAfterMedia -> beforeAfterContentLoader.loadItem(item)
                is CarouselState.Item.StaticMedia -> fileDownloader.loadMedia(item, item.mediaState) { copy(mediaState = it) }
                is CarouselState.Item.AnimatedMedia -> fileDownloader.loadMedia(item, item.mediaState) { copy(mediaState = it) }
                is CarouselState.Item.CrossPromo -> fileDownloader.loadMedia(item, item.mediaState) { copy(mediaState = it) }
            }
        }
        // combine waits for every item flow to emit once before the first widget, keeps item order
        // and re-emits on each item update. copy keeps the id and sizes from the initial widget.
        return combine(itemFlows) { items -> widget.copy(state = CarouselState(items.toList())) }
    }

    /**
     * Text that does not resolve becomes empty text instead of dropping the item, unlike media.
     */
    private fun text(uri: String): TextState = textStateResolver.resolve(uri) ?: TextState.Text("")

    /**
     * Each ?: return null leaves toState itself, not just the argument, so one missing media drops
     * the whole item. StaticMedia, AnimatedMedia and CrossPromo need both their image and
     * placeholder; BeforeAfterMedia needs all three of placeholder, before and after.
     */
    private fun HomePageTemplateCarousel.Item.toState(): CarouselState.Item? {
        // BeforeAfterMedia takes its CTA background from animationCtaButtonBackground and carries
        // animationType. The other kinds read ctaBackgroundResId.
        return when (this) {
            is HomePageTemplateCarousel.Item.StaticMedia -> CarouselState.Item.StaticMedia(
                deeplink = deeplink,
                title = text(titleText),
                subtitle = text(subtitleText),
                ctaText = text(ctaText),
                ctaBackground = ctaBackgroundResId,
                mediaState = mediaStateResolver.resolve(staticImageUri) ?: return null,
                placeholderMediaState = mediaStateResolver.resolve(staticImageLowQualityPlaceholder) ?: return null
            )

            is HomePageTemplateCarousel.Item.AnimatedMedia -> CarouselState.Item.AnimatedMedia(
                deeplink = deeplink,
                title = text(titleText),
                subtitle = text(subtitleText),
                ctaText = text(ctaText),
                ctaBackground = ctaBackgroundResId,
                mediaState = mediaStateResolver.resolve(animatedImageUri) ?: return null,
                placeholderMediaState = mediaStateResolver.resolve(animatedImageLowQualityPlaceholder) ?: return null
            )

            is HomePageTemplateCarousel.Item.BeforeAfterMedia -> CarouselState.Item.BeforeAfterMedia(
                deeplink = deeplink,
                title = text(titleText),
                subtitle = text(subtitleText),
                ctaText = text(ctaText),
                ctaBackground = animationCtaButtonBackground,
                animationType = animationType,
                placeholderMediaState = mediaStateResolver.resolve(placeholderUri) ?: return null,
                mediaStateBefore = mediaStateResolver.resolve(beforeImageUri) ?: return null,
                mediaStateAfter = mediaStateResolver.resolve(afterImageUri) ?: return null
            )

            is HomePageTemplateCarousel.Item.CrossPromo -> CarouselState.Item.CrossPromo(
                deeplink = deeplink,
                title = text(titleText),
                subtitle = text(subtitleText),
                ctaText = text(ctaText),
                ctaBackground = ctaBackgroundResId,
                mediaState = mediaStateResolver.resolve(crossPromoUri) ?: return null,
                placeholderMediaState = mediaStateResolver.resolve(placeholderUri) ?: return null
            )
        }
    }
}
