/*
 * Sends the click analytics event for a carousel item through EventBox. The public method builds
 * one EventRequest under the shared item-click event name. It tags the request with the carousel
 * category, the item kind, the deeplink name and its parameters, the media and placeholder states,
 * and the clicked view key. The private extensions reduce each item variant to its media-state
 * strings.
 */
package com.elvalia.homepagelib.template.internal.events

import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState
import com.elvalia.homepagelib.template.internal.utils.helper.HomePageEventDeepLinkParser
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventRequest

object CarouselAnalyticEvents {

    /**
     * The deeplink is parsed twice, once for its name and once for its parameters, and the
     * parameter map is flattened into separate entries by the Map overload of add.
     */
    fun sendCarouselItemClicked(item: CarouselState.Item, viewKey: String) {
        EventBox.send(
            EventRequest.Builder(KEY_CLICK_EVENT_NAME)
                .add(KEY_CATEGORY_TYPE to VALUE_CATEGORY_TYPE_CAROUSEL)
                .add(KEY_ITEM_TYPE to item.getEventValue())
                .add(KEY_ITEM_DEEPLINK to HomePageEventDeepLinkParser.getName(item.deeplink))
                .add(HomePageEventDeepLinkParser.getParameters(item.deeplink))
                .add(KEY_MEDIA_STATE to item.getMediaState())
                .add(KEY_PLACEHOLDER_MEDIA_STATE to item.getPlaceholderMediaState())
                .add(KEY_CLICKED_VIEW_KEY to viewKey)
                .build()
        )
    }

    private fun CarouselState.Item.getMediaState(): String {
        // Before/after items report both states joined by an underscore, so an asset before and a
        // downloaded file after give asset_file_downloaded.
        return when (this) {
            is CarouselState.Item.AnimatedMedia -> this.mediaState.getEventValue()
            is CarouselState.Item.BeforeAfterMedia -> this.mediaStateBefore.getEventValue() + "_" + this.mediaStateAfter.getEventValue()
            is CarouselState.Item.CrossPromo -> this.mediaState.getEventValue()
            is CarouselState.Item.StaticMedia -> this.mediaState.getEventValue()
        }
    }

    private fun CarouselState.Item.getPlaceholderMediaState(): String {
        return when (this) {
            is CarouselState.Item.AnimatedMedia -> this.placeholderMediaState.getEventValue()
            is CarouselState.Item.BeforeAfterMedia -> this.placeholderMediaState.getEventValue()
            is CarouselState.Item.CrossPromo -> this.placeholderMediaState.getEventValue()
            is CarouselState.Item.StaticMedia -> this.placeholderMediaState.getEventValue()
        }
    }
}

/**
 * These constants are private to this file, so the same names in the features file do not clash;
 * the event name is the same there, and the category value tells the two sources apart.
 */
private const val KEY_CLICK_EVENT_NAME = "hpt_item_clicked"

private const val KEY_CATEGORY_TYPE = "hpt_category_type"

private const val VALUE_CATEGORY_TYPE_CAROUSEL = "carousel"

private const val KEY_ITEM_TYPE = "hpt_carousel_type"

private const val KEY_ITEM_DEEPLINK = "hpt_deeplink"

private const val KEY_MEDIA_STATE = "hpt_media_state"

private const val KEY_PLACEHOLDER_MEDIA_STATE = "hpt_placeholder_state"

private const val KEY_CLICKED_VIEW_KEY = "hpt_carousel_view_key"
