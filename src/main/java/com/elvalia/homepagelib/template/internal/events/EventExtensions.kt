/*
 * Maps home page state models to the fixed strings used as analytics parameter values. Each
 * mapping is a when over sealed subtypes with no else branch, so adding a subtype forces a new
 * branch here. The event objects call these mappings to fill the item-type and media-state fields.
 * The Map overload of add turns each entry into a pair and spreads the pairs into the vararg add,
 * so an empty map adds nothing.
 */
package com.elvalia.homepagelib.template.internal.events

import com.elvalia.homepagelib.template.internal.downloader.FileDownloadState
import com.elvalia.homepagelib.template.internal.ui.common.MediaState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.FeatureState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.ToolsState
import net.elvalia.analyticslib.eventbox.EventRequest

/**
 * Returns string value of [CarouselState.Item] model.
 */
internal fun CarouselState.Item.getEventValue(): String {
    // The labels animated, before_after and static recur across the item types, so the category
    // parameter of each event is what tells the sources apart.
    return when (this) {
        is CarouselState.Item.AnimatedMedia -> "animated"
        is CarouselState.Item.BeforeAfterMedia -> "before_after"
        is CarouselState.Item.CrossPromo -> "cross_promo"
        is CarouselState.Item.StaticMedia -> "static"
    }
}

/**
 * Returns string value of [HorizontalState.Item] model.
 */
internal fun HorizontalState.Item.getEventValue(): String {
    return when (this) {
        is HorizontalState.Item.AnimatedImage -> "animated"
        is HorizontalState.Item.BeforeAfterImage -> "before_after"
        is HorizontalState.Item.StaticImage -> "static"
    }
}

/**
 * Returns string value of [HorizontalSquareState.Item] model.
 */
internal fun HorizontalSquareState.Item.getEventValue(): String {
    return when (this) {
        is HorizontalSquareState.Item.AnimatedImage -> "animated"
        is HorizontalSquareState.Item.BeforeAfterImage -> "before_after"
        is HorizontalSquareState.Item.StaticImage -> "static"
    }
}

/**
 * Returns string value of [FeatureState] model.
 */
internal fun FeatureState.getEventValue(): String {
    return when (this) {
        is FeatureState.AnimatedImage -> "animated"
        is FeatureState.BeforeAfterImage -> "before_after"
        is FeatureState.StaticImage -> "static"
    }
}

/**
 * Returns string value of [ToolsState.Item] model.
 */
internal fun ToolsState.Item.getEventValue(): String {
    // Tools items have a single variant, so every tool item reports icon.
    return when (this) {
        is ToolsState.Item.Icon -> "icon"
    }
}

/**
 * Returns string value of [MediaState] model.
 */
internal fun MediaState.getEventValue(): String {
    // Assets and resources get one fixed label each, while file media reports the stage of its
    // download.
    return when (this) {
        is MediaState.Asset -> "asset"
        is MediaState.Resource -> "resource"
        is MediaState.File -> {
            // A download state that matches none of the four cases maps to file_unknown.
            when (this.fileDownloadState) {
                is FileDownloadState.Completed -> "file_downloaded"
                is FileDownloadState.Downloading -> "file_downloading"
                is FileDownloadState.Error -> "file_error"
                is FileDownloadState.Started -> "file_started"
                else -> "file_unknown"
            }
        }
    }
}

/**
 * Adds each of [parameters] as an entry of its own.
 */
internal fun EventRequest.Builder.add(parameters: Map<String, String>): EventRequest.Builder =
    add(*parameters.toList().toTypedArray())
