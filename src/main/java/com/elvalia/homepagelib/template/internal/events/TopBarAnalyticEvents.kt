package com.elvalia.homepagelib.template.internal.events

import com.elvalia.homepagelib.template.internal.ui.topbar.TopBarState

import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventRequest

private const val KEY_BADGE_CLICK_EVENT_NAME = "hpt_topbar_badge_clicked"
private const val KEY_ICON_CLICK_EVENT_NAME = "hpt_topbar_icon_clicked"
private const val KEY_SECONDARY_ICON_CLICK_EVENT_NAME = "hpt_topbar_secondary_icon_clicked"
/**
 * Both icon events use this key. The raw deeplink string is sent as is, not split by
 * HomePageEventDeepLinkParser the way item click events are.
 */
private const val KEY_ICON_CLICK_EVENT_PARAM_DEEPLINK = "deeplink"

internal object TopBarAnalyticEvents {
    /**
     * Send topBar badge clicked event to the analytics
     *
     * @param badge the TopBarState.Badge that is clicked
     */
    fun sendBadgeClicked(badge: TopBarState.Badge) {
        // The badge event carries no parameters.
        val event = EventRequest
            .Builder(KEY_BADGE_CLICK_EVENT_NAME)
            .build()
        EventBox.send(event)
    }

    /**
     * send topBar Icon clicked event to the analytics
     *
     * @param icon the TopBarState.Icon that is clicked
     */
    fun sendIconClicked(icon: TopBarState.Icon) {
        val event = EventRequest
            .Builder(KEY_ICON_CLICK_EVENT_NAME)
            .add(KEY_ICON_CLICK_EVENT_PARAM_DEEPLINK to icon.deeplink)
            .build()
        EventBox.send(event)
    }

    /**
     * send topBar secondary Icon clicked event to the analytics
     *
     * @param icon the TopBarState.Icon that is clicked
     */
    fun sendSecondaryIconClicked(icon: TopBarState.Icon) {
        // Same payload as the primary icon event. Only the event name tells the two icons apart.
        val event = EventRequest
            .Builder(KEY_SECONDARY_ICON_CLICK_EVENT_NAME)
            .add(KEY_ICON_CLICK_EVENT_PARAM_DEEPLINK to icon.deeplink)
            .build()
        EventBox.send(event)
    }
}
