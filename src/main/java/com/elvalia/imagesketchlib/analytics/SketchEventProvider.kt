/*
 * Builds analytics EventRequest objects for sketch-mode actions, each carrying one key/value pair.
 * Selection and saved events put the mode name under a shared item_id key. The detail events all
 * share one event name and fold the mode name into the parameter key instead, so the key shows
 * both the mode and the setting.
 */
package com.elvalia.imagesketchlib.analytics

import net.elvalia.analyticslib.eventbox.EventRequest

object SketchEventProvider {

    private const val KEY_EVENT_NAME_SKETCH_MODE = "event_sketch_mode"
    private const val KEY_EVENT_NAME_SAVED_SKETCH_MODE = "event_sketch_mode_saved"
    private const val KEY_EVENT_NAME_SKETCH_MODE_SELECTION = "event_sketch_mode_selection"

    @JvmStatic
    fun createSketchModeSelectionEvent(sketchModeName: String): EventRequest {
        return EventRequest.Builder(KEY_EVENT_NAME_SKETCH_MODE_SELECTION)
            .add("item_id" to sketchModeName)
            .build()
    }

    @JvmStatic
    fun createSketchModeSavedEvent(sketchModeName: String): EventRequest {
        return EventRequest.Builder(KEY_EVENT_NAME_SAVED_SKETCH_MODE)
            .add("item_id" to sketchModeName)
            .build()
    }

    @JvmStatic
    fun createSketchModeDetailColorEvent(sketchModeName: String, colorStr: String): EventRequest {
        // The key is derived from the mode name: a mode named NEON with color ff0000 yields the
        // pair NEON_color to ff0000.
        return EventRequest.Builder(KEY_EVENT_NAME_SKETCH_MODE)
            .add("${sketchModeName}_color" to colorStr)
            .build()
    }

    @JvmStatic
    fun createSketchModeDetailBackgroundEvent(backgroundUrl: String): EventRequest {
        // Unlike the other detail events, this key is fixed and carries no mode name.
        return EventRequest.Builder(KEY_EVENT_NAME_SKETCH_MODE)
            .add("SKETCH_SINGLE_BG_background" to backgroundUrl)
            .build()
    }

    @JvmStatic
    fun createSketchModeDetailColorSavedEvent(
        sketchModeName: String,
        colorStr: String
    ): EventRequest {
        return EventRequest.Builder(KEY_EVENT_NAME_SKETCH_MODE)
            .add("${sketchModeName}_color_saved" to colorStr)
            .build()
    }

    @JvmStatic
    fun createSketchModeDetailBackgroundSavedEvent(
        sketchModeName: String,
        backgroundUrl: String
    ): EventRequest {
        return EventRequest.Builder(KEY_EVENT_NAME_SKETCH_MODE)
            .add("${sketchModeName}_background_saved" to backgroundUrl)
            .build()
    }
}
