/*
 * Reports a click on the features title as one event with a fixed name and no parameters, built
 * and then passed straight to EventBox.send.
 */
package com.elvalia.homepagelib.template.internal.events

import com.elvalia.homepagelib.template.internal.ui.widgets.items.title.TitleState

import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventRequest

private const val KEY_CLICK_EVENT_NAME = "hpt_features_title_clicked"

internal object TitleAnalyticEvents {
    fun sendFeaturesTitleClicked(title: TitleState) {
        val event = EventRequest
            .Builder(KEY_CLICK_EVENT_NAME)
            .build()
        EventBox.send(event)
    }
}
