/*
 * Sends the shared item-click event for a single card, tagged with category "single_card". It
 * carries the deeplink name and parameters from HomePageEventDeepLinkParser. Unlike the horizontal
 * and tools variants, it adds no item-type or media-state keys.
 */
package com.elvalia.homepagelib.template.internal.events

import com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard.SingleCardWithTransitiveImagesState
import com.elvalia.homepagelib.template.internal.utils.helper.HomePageEventDeepLinkParser

import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventRequest

private const val KEY_CLICK_EVENT_NAME = "hpt_item_clicked"

private const val KEY_CATEGORY_TYPE = "hpt_category_type"
private const val KEY_ITEM_DEEPLINK = "hpt_deeplink"
private const val KEY_MEDIA_STATE = "hpt_media_state"
private const val KEY_PLACEHOLDER_MEDIA_STATE = "hpt_placeholder_state"

private const val VALUE_CATEGORY_TYPE_SINGLE_CARD = "single_card"

internal object SingleCardAnalyticEvents {
    /**
     * Send single card item clicked event to the analytics
     *
     * @param item the SingleCardWithTransitiveImagesState that is clicked
     */
    fun sendSingleCardItemClicked(item: SingleCardWithTransitiveImagesState) {
        val event = EventRequest
            .Builder(KEY_CLICK_EVENT_NAME)
            .add(KEY_CATEGORY_TYPE to VALUE_CATEGORY_TYPE_SINGLE_CARD)
            .add(KEY_ITEM_DEEPLINK to HomePageEventDeepLinkParser.getName(item.deeplink))
            .add(HomePageEventDeepLinkParser.getParameters(item.deeplink))
            .build()
        EventBox.send(event)
    }
}
