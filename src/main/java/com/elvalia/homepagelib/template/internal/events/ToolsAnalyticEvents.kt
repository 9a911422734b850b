/*
 * Sends the shared item-click event for a tools widget item, with category "tools" and the item's
 * type under "hpt_tools_type". It also carries the deeplink name and parameters from
 * HomePageEventDeepLinkParser. It adds no media-state keys, unlike the horizontal item events.
 */
package com.elvalia.homepagelib.template.internal.events

import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.ToolsState
import com.elvalia.homepagelib.template.internal.utils.helper.HomePageEventDeepLinkParser

import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventRequest

/**
 * Same event name as the other widget item clicks; receivers separate tools clicks by the "tools"
 * category value.
 */
private const val KEY_CLICK_EVENT_NAME = "hpt_item_clicked"

private const val KEY_CATEGORY_TYPE = "hpt_category_type"
private const val KEY_ITEM_TYPE = "hpt_tools_type"
private const val KEY_ITEM_DEEPLINK = "hpt_deeplink"

private const val VALUE_CATEGORY_TYPE_TOOLS = "tools"

internal object ToolsAnalyticEvents {
    /**
* send the Tools Item clicked event to the analytics with the specified item
     *
     * @param item the ToolsState.Item that is clicked
     */
    fun sendToolsItemClicked(item: ToolsState.Item) {
        val event = EventRequest
            .Builder(KEY_CLICK_EVENT_NAME)
            .add(KEY_CATEGORY_TYPE to VALUE_CATEGORY_TYPE_TOOLS)
            .add(KEY_ITEM_TYPE to item.getEventValue())
            .add(KEY_ITEM_DEEPLINK to HomePageEventDeepLinkParser.getName(item.deeplink))
            .add(HomePageEventDeepLinkParser.getParameters(item.deeplink))
            .build()
        EventBox.send(event)
    }
}
