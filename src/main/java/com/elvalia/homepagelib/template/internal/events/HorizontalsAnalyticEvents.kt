/*
 * Sends the shared item-click event for a horizontals widget item, tagged with category
 * "horizontal" and the item type under "hpt_horizontals_type". The public method reads the
 * deeplink name and parameters from HomePageEventDeepLinkParser. It also adds two media-state
 * strings built by the private extensions, which branch on the item's three subclasses. Apart from
 * the category and type key, the payload has the same shape as the horizontal-square event.
 */
package com.elvalia.homepagelib.template.internal.events

import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState
import com.elvalia.homepagelib.template.internal.utils.helper.HomePageEventDeepLinkParser

import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventRequest

/**
 * This event name is shared with the other widget item clicks; only the category value
 * "horizontal" identifies this widget.
 */
private const val KEY_CLICK_EVENT_NAME = "hpt_item_clicked"

private const val KEY_CATEGORY_TYPE = "hpt_category_type"
private const val KEY_ITEM_TYPE = "hpt_horizontals_type"
private const val KEY_ITEM_DEEPLINK = "hpt_deeplink"
private const val KEY_MEDIA_STATE = "hpt_media_state"
private const val KEY_PLACEHOLDER_MEDIA_STATE = "hpt_placeholder_state"

private const val VALUE_CATEGORY_TYPE_HORIZONTAL = "horizontal"

internal object HorizontalsAnalyticEvents {
    /**
     * Send Horizontals item clicked event to the analytics
     *
     * @param item the HorizontalState.Item that is clicked
     */
    fun sendHorizontalsItemClicked(
        item: HorizontalState.Item
    ) {
        val event = EventRequest
            .Builder(KEY_CLICK_EVENT_NAME)
            .add(KEY_CATEGORY_TYPE to VALUE_CATEGORY_TYPE_HORIZONTAL)
            .add(KEY_ITEM_TYPE to item.getEventValue())
            .add(KEY_ITEM_DEEPLINK to HomePageEventDeepLinkParser.getName(item.deeplink))
            .add(HomePageEventDeepLinkParser.getParameters(item.deeplink))
            .add(KEY_MEDIA_STATE to item.getMediaState())
            .add(KEY_PLACEHOLDER_MEDIA_STATE to item.getPlaceholderMediaState())
            .build()
        EventBox.send(event)
    }

    /**
     * Get item's media state
     *
     * @return return mediaState of the item
     */
    private fun HorizontalState.Item.getMediaState(): String {
        // The when is exhaustive without an else branch, so a new Item subclass must be given a
        // branch here before the code compiles.
        return when (this) {
            is HorizontalState.Item.AnimatedImage -> {
                mediaState.getEventValue()
            }
            is HorizontalState.Item.BeforeAfterImage -> {
                // Before/after images combine their two states with "_", for example "a" and "b"
                // become "a_b". Every other subclass sends one state.
                mediaStateBefore.getEventValue() + "_" + mediaStateAfter.getEventValue()
            }
            is HorizontalState.Item.StaticImage -> {
                mediaState.getEventValue()
            }
        }
    }

    /**
     * Get item's placeholder media state
     *
     * @return return placeholderMediaState of the item
     */
    private fun HorizontalState.Item.getPlaceholderMediaState(): String {
        // Each subclass contributes its single placeholderMediaState. No joining happens here,
        // even for before/after images.
        return when (this) {
            is HorizontalState.Item.AnimatedImage -> {
                placeholderMediaState.getEventValue()
            }
            is HorizontalState.Item.BeforeAfterImage -> {
                placeholderMediaState.getEventValue()
            }
            is HorizontalState.Item.StaticImage -> {
                placeholderMediaState.getEventValue()
            }
        }
    }
}
