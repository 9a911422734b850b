/*
 * Sends the floating action click analytics event through EventBox.
 */
package com.elvalia.homepagelib.template.internal.events

import com.elvalia.homepagelib.template.internal.ui.floatingaction.FloatingActionState
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventRequest

object FloatingActionAnalyticEvents {

    /**
     * The event is sent with its name alone and no parameters.
     */
    fun sendFloatingActionClicked(floatingActionState: FloatingActionState) {
        EventBox.send(
            EventRequest.Builder(KEY_CLICK_EVENT_NAME)
                .build()
        )
    }
}

/**
 * Floating action clicks use their own event name rather than the shared item-click name.
 */
private const val KEY_CLICK_EVENT_NAME = "hpt_floating_action_clicked"
