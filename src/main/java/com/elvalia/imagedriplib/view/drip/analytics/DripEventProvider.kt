package com.elvalia.imagedriplib.view.drip.analytics

import com.elvalia.rewardedandplusuilib.ad.RewardManager
import kotlin.jvm.JvmStatic
import net.elvalia.analyticslib.eventbox.EventRequest

/**
 * EventProvider class is used to create custom events
 */
object DripEventProvider {
    /**
     * Event names go out exactly as written here, so changing a constant changes the name the
     * analytics side receives.
     */
    private const val KEY_EVENT_NAME_DRIP_CLICKED = "new_drip_click"
    private const val KEY_EVENT_NAME_DRIP_BACKGROUND_CLICKED = "new_drip_bg_click"
    private const val KEY_EVENT_NAME_DRIP_COLOR_CLICKED = "new_drip_color_click"

    private const val KEY_EVENT_NAME_DRIP_SAVE_CLICKED = "new_drip_save"
    private const val KEY_EVENT_NAME_DRIP_COLOR_SAVE_CLICKED = "new_drip_color_save"
    private const val KEY_EVENT_NAME_DRIP_BACKGROUND_SAVE_CLICKED = "new_drip_bg_save"

    /**
     * this method is used to send an event that Drip item clicked
     * @param dripId is used as unique identifier of the Drip item
     */
    @JvmStatic
    fun createDripClickedEvent(dripId: String): EventRequest {
        // Drip, background and color events all use the same "item_id" key, so only the event name
        // tells them apart.
        return EventRequest.Builder(KEY_EVENT_NAME_DRIP_CLICKED).apply {
            add("item_id" to dripId)
        }.build()
    }

    /**
     * this method is used  to send an event that Drip Background clicked
     * @param dripBackgroundId is used as unique identifier of the Drip Background
     */
    @JvmStatic
    fun createDripBackgroundClickedEvent(dripBackgroundId: String): EventRequest {
        return EventRequest.Builder(KEY_EVENT_NAME_DRIP_BACKGROUND_CLICKED).apply {
            add("item_id" to dripBackgroundId)
        }.build()
    }

    /**
     * this method is used to send an event that Drip Color is clicked
     * @param dripColorId is used as unique identifier of the Drip Color item
     */
    @JvmStatic
    fun createDripColorClickedEvent(dripColorId: String): EventRequest {
        return EventRequest.Builder(KEY_EVENT_NAME_DRIP_COLOR_CLICKED).apply {
            add("item_id" to dripColorId)
        }.build()
    }

    /**
     * this method is used to send an event that Drip is selected and Save button is clicked!
     * @param dripId is used as unique identifier of the Drip item
     */
    @JvmStatic
    fun createDripSaveClickedEvent(dripId: String): EventRequest {
        // The "is_rewarded" value is read from RewardManager when the event is built, not when it
        // is later sent.
        return EventRequest.Builder(KEY_EVENT_NAME_DRIP_SAVE_CLICKED).apply {
            add("item_id" to dripId)
            add("is_rewarded" to RewardManager.isRewardEarned("imagedriplib"))
        }.build()
    }

    /**
     * this method is used to send an event that Drip Color is selected and Save button is clicked!
     * @param colorId is used as unique identifier of the Drip Color
     */
    @JvmStatic
    fun createDripColorSaveClickedEvent(colorId: String): EventRequest {
        return EventRequest.Builder(KEY_EVENT_NAME_DRIP_COLOR_SAVE_CLICKED).apply {
            add("item_id" to colorId)
            add("is_rewarded" to RewardManager.isRewardEarned("imagedriplib"))
        }.build()
    }


    /**
     * this method is used to send an event that Drip Background is selected and Save button is clicked!
     * @param dripBackgroundId is used as unique identifier of the Drip Background item
     */
    @JvmStatic
    fun createDripSaveBackgroundClickedEvent(dripBackgroundId: String): EventRequest {
        return EventRequest.Builder(KEY_EVENT_NAME_DRIP_BACKGROUND_SAVE_CLICKED).apply {
            add("item_id" to dripBackgroundId)
            add("is_rewarded" to RewardManager.isRewardEarned("imagedriplib"))
        }.build()
    }
}
