/*
 * Reports segmentation item taps and saves to the analytics library. Each function builds one
 * EventRequest named by a private constant, attaches its parameters and sends it through EventBox
 * at once, keeping no state between calls.
 */
package com.elvalia.segmentationuilib.events

import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventRequest

/**
 * A collection of analytics events related to segmentation.
 */
object SegmentationEvents {

    private const val KEY_EVENT_NAME_SPIRAL_ITEM_CLICKED = "spiral_item_clicked"
    private const val KEY_EVENT_NAME_BACKGROUND_ITEM_CLICKED = "background_item_clicked"
    /**
     * Save events use these names rather than the click names, so saving an item and tapping it
     * are recorded as different events even when the item_id is the same.
     */
    private const val KEY_SAVE_SPIRAL_ID = "save_spiral"
    private const val KEY_SAVE_BACKGROUND_ID = "save_background"

    fun sendSpiralItemSelectedEvent(
        spiralId: String
    ) {
        val eventRequest = EventRequest.Builder(KEY_EVENT_NAME_SPIRAL_ITEM_CLICKED)
            .add("item_id" to spiralId)
            .build()
        EventBox.send(eventRequest)
    }

    fun sendBackgroundItemSelectedEvent(
        backgroundId: String
    ) {
        val eventRequest = EventRequest.Builder(KEY_EVENT_NAME_BACKGROUND_ITEM_CLICKED)
            .add("item_id" to backgroundId)
            .build()
        EventBox.send(eventRequest)
    }

    fun sendSpiralSaveEvent(
        spiralId: String,
        isRewardEarned: Boolean
    ) {
        val eventRequest = EventRequest.Builder(KEY_SAVE_SPIRAL_ID)
            .add("item_id" to spiralId)
            .add("is_rewarded" to isRewardEarned)
            .build()
        EventBox.send(eventRequest)
    }

    fun sendBackgroundSaveEvent(
        backgroundId: String,
        isRewardEarned: Boolean,
        shadowProgress: Int?
    ) {
        val eventRequest = EventRequest.Builder(KEY_SAVE_BACKGROUND_ID)
            .add("item_id" to backgroundId)
            .add("is_rewarded" to isRewardEarned)
            .add("shadow" to shadowProgress)
            .build()
        EventBox.send(eventRequest)
    }
}
