/*
 * Turns the template's features section into widget items and later loads their media.
 * loadInitialState maps each template item to a FeatureState and drops those whose media cannot be
 * resolved. It wraps each kept one in its own FeaturesWidget with a fresh id, placing the section
 * title first. loadWidgetContent then picks a loader by card kind. It returns a flow of the same
 * widget, with the same id, carrying each state the loader emits.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.features

import android.content.Context
import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateFeature
import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import com.elvalia.homepagelib.template.internal.ui.common.MediaStateResolver
import com.elvalia.homepagelib.template.internal.ui.common.TextState
import com.elvalia.homepagelib.template.internal.ui.common.TextStateResolver
import com.elvalia.homepagelib.template.internal.ui.common.WidgetIDGenerator
import com.elvalia.homepagelib.template.internal.ui.common.loadMedia
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetItem
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.loader.FeatureStateBeforeAfterImageContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.title.TitleStateLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The features group: its title, then one card widget per feature whose media resolves.
 */
internal class FeaturesStateLoader(
    private val appContext: Context,
    private val widgetIDGenerator: WidgetIDGenerator,
    private val titleStateLoader: TitleStateLoader,
    private val textStateResolver: TextStateResolver,
    private val mediaStateResolver: MediaStateResolver,
    private val fileDownloader: FileDownloader,
    private val beforeAfterContentLoader: FeatureStateBeforeAfterImageContentLoader
) {

    fun loadInitialState(features: HomePageTemplateFeature): List<WidgetItem> {
        // Ids are drawn only for cards that resolved, inside let. With three items where one has
        // an unresolved placeholder, two widgets and two ids result.
        val cards = features.items.mapNotNull { item ->
            item.toState()?.let { WidgetItem.FeaturesWidget(widgetIDGenerator.getNewID(), it) }
        }
        // With no cards left, the title is dropped too, so an empty section adds nothing.
        if (cards.isEmpty()) return emptyList()
        // The title loader may return null, in which case only the cards are returned.
        return listOfNotNull(titleStateLoader.loadInitialState(features.title)) + cards
    }

    suspend fun loadWidgetContent(widget: WidgetItem.FeaturesWidget): Flow<WidgetItem.FeaturesWidget> {
        // Static and animated cards download only their main media, and their placeholder stays as
        // resolved. Before/after cards go through their own loader.
        val stateFlow: Flow<FeatureState> = when (val state = widget.state) {
            is FeatureState.BeforeAfterImage -> beforeAfterContentLoader.loadItem(state)
            is FeatureState.StaticImage -> fileDownloader.loadMedia(state, state.mediaState) { copy(mediaState = it) }
            is FeatureState.AnimatedImage -> fileDownloader.loadMedia(state, state.mediaState) { copy(mediaState = it) }
        }
        // Each emitted state goes into a copy of the widget, so the widget keeps its id.
        return stateFlow.map { widget.copy(state = it) }
    }

    /**
     * The badge text is resolved from its string resource once, at load time, with the application
     * context.
     */
    private fun HomePageTemplateFeature.Badge.toState() =
        FeatureState.Badge(appContext.getString(textRes), textColorRes, backgroundDrawableRes)

    /**
     * Returns null when any media uri fails to resolve, while a missing title text becomes empty
     * text instead. Template fields map to state fields by kind. A static card's placeholder comes
     * from priorityStaticImageMediaUri. An animated card's placeholder comes from
     * staticImageMediaUri, and its main media from animatedImageMediaUri.
     */
    private fun HomePageTemplateFeature.Item.toState(): FeatureState? {
        return when (this) {
            is HomePageTemplateFeature.Item.StaticImage -> FeatureState.StaticImage(
                deeplink = deeplink,
                badge = badge?.toState(),
                textState = textStateResolver.resolve(titleTextUri) ?: TextState.Text(""),
                mediaState = mediaStateResolver.resolve(staticImageMediaUri) ?: return null,
                placeholderMediaState = mediaStateResolver.resolve(priorityStaticImageMediaUri) ?: return null
            )

            is HomePageTemplateFeature.Item.AnimatedImage -> FeatureState.AnimatedImage(
                deeplink = deeplink,
                badge = badge?.toState(),
                textState = textStateResolver.resolve(titleTextUri) ?: TextState.Text(""),
                mediaState = mediaStateResolver.resolve(animatedImageMediaUri) ?: return null,
                placeholderMediaState = mediaStateResolver.resolve(staticImageMediaUri) ?: return null
            )

            is HomePageTemplateFeature.Item.BeforeAfterImage -> FeatureState.BeforeAfterImage(
                deeplink = deeplink,
                badge = badge?.toState(),
                textState = textStateResolver.resolve(titleTextUri) ?: TextState.Text(""),
                animationType = type,
                placeholderMediaState = mediaStateResolver.resolve(placeholderUri) ?: return null,
                mediaStateBefore = mediaStateResolver.resolve(beforeUri) ?: return null,
                mediaStateAfter = mediaStateResolver.resolve(afterUri) ?: return null
            )
        }
    }
}
