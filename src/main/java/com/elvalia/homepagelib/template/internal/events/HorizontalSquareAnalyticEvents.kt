/*
 * Sends the shared item-click event for a horizontal-square widget item, tagged with category
 * "horizontal_square". The public method gathers several values: the item's type, the deeplink
 * name and parameters from HomePageEventDeepLinkParser, and two media-state strings. The private
 * extensions derive those strings by branching on the item's three subclasses. Other widgets use
 * the same event name, so only the category value and item-type key tell these clicks apart.
 */
package com.elvalia.homepagelib.template.internal.events

import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState
import com.elvalia.homepagelib.template.internal.utils.helper.HomePageEventDeepLinkParser

import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventRequest

/**
 * Same string as the click event name in the horizontals, single-card and tools files; receivers
 * must filter on the category value.
 */
private const val KEY_CLICK_EVENT_NAME = "hpt_item_clicked"

private const val KEY_CATEGORY_TYPE = "hpt_category_type"
private const val KEY_ITEM_TYPE = "hpt_horizontal_square_type"
private const val KEY_ITEM_DEEPLINK = "hpt_deeplink"
private const val KEY_MEDIA_STATE = "hpt_media_state"
private const val KEY_PLACEHOLDER_MEDIA_STATE = "hpt_placeholder_state"

private const val VALUE_CATEGORY_TYPE_HORIZONTAL = "horizontal_square"

internal object HorizontalSquareAnalyticEvents {
    /**
     * Send Horizontal_Square item clicked event to the analytics
     *
     * @param item the HorizontalSquareState.Item that is clicked
     */
    fun sendHorizontalSquareItemClicked(
        item: HorizontalSquareState.Item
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
    private fun HorizontalSquareState.Item.getMediaState(): String {
        // The when has no else branch, so it covers every Item subclass. Adding a subclass makes
        // this function fail to compile until it is handled.
        return when (this) {
            is HorizontalSquareState.Item.AnimatedImage -> {
                mediaState.getEventValue()
            }
            is HorizontalSquareState.Item.BeforeAfterImage -> {
                // Before/after images report both states joined by an underscore, so states with
                // values "a" and "b" produce "a_b". Other items put a single value under the same
                // key.
                mediaStateBefore.getEventValue() + "_" + mediaStateAfter.getEventValue()
            }
            is HorizontalSquareState.Item.StaticImage -> {
                mediaState.getEventValue()
            }
        }
    }

    /**
     * Get item's placeholder media state
     *
     * @return return placeholderMediaState of the item
     */
    private fun HorizontalSquareState.Item.getPlaceholderMediaState(): String {
        // Every subclass reports its own placeholderMediaState. Unlike getMediaState, before/after
        // images here give a single value, not a joined pair.
        return when (this) {
            is HorizontalSquareState.Item.AnimatedImage -> {
                placeholderMediaState.getEventValue()
            }
            is HorizontalSquareState.Item.BeforeAfterImage -> {
                placeholderMediaState.getEventValue()
            }
            is HorizontalSquareState.Item.StaticImage -> {
                placeholderMediaState.getEventValue()
            }
        }
    }
}
