package com.elvalia.homepagelib.events

import com.elvalia.deeplinklib.eventName
import com.elvalia.deeplinklib.model.DeepLinkResult
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventRequest

/**
 * Home page item click events.
 */
object HomePageEvents {

    private const val KEY_EVENT_NAME_MODULE_CLICKED = "home_click"
    private const val KEY_EVENT_NAME_STORY_NAVIGATE_CLICKED = "story_navigate"

    /**
     * Sends home item button specific click event.
     *
     * @param module home item button module name, omitted from the event when null
     * @param buttonType button type
     * @param mainButtonsPattern main button pattern
     */
    fun sendHomeButtonClickEvent(
        module: String?,
        buttonType: String,
        mainButtonsPattern: Int
    ) {
        EventBox.send(
            EventRequest.Builder(eventName = KEY_EVENT_NAME_MODULE_CLICKED)
                .add("button" to buttonType)
                .add("type" to mainButtonsPattern)
                .apply {
                    // The "module" entry is left out entirely rather than sent empty when module
                    // is null.
                    module?.let { add("module" to it) }
                }.build()
        )
    }

    /**
     * Sends story navigate event.
     *
     * @param deepLinkResult deeplink result for getting event name
     */
    fun sendStoryDeepLink(deepLinkResult: DeepLinkResult?) {
        val module = deepLinkResult?.eventName() ?: "unknown"
        EventBox.send(
            EventRequest.Builder(
                eventName = KEY_EVENT_NAME_STORY_NAVIGATE_CLICKED
            ).add("module" to module).build()
        )
    }
}
