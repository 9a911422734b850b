/*
 * Builds and sends one analytics event per gallery widget action. Each method starts an
 * EventRequest.Builder with a fixed event name, optionally adds parameters, builds the request and
 * hands it to EventBox.send. The object keeps no state, so the methods can be called in any order
 * and any number of times.
 */
package com.elvalia.homepagelib.template.internal.events

import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventRequest

private const val KEY_CLICK_NATIVE_GALLERY_EVENT_NAME = "hpt_gallery_native_clicked"
private const val KEY_CLICK_PERMISSION_ALLOW_EVENT_NAME = "hpt_gallery_permission_allow"

/**
 * Parameter key used only by the permission-allow event, to record the Boolean passed by the
 * caller.
 */
private const val KEY_CLICK_PERMISSION_ALLOW_PARAM_SETTINGS = "go_to_settings"

private const val KEY_CLICK_MEDIA_ITEM = "hpt_gallery_media_item_clicked"
private const val KEY_CLICK_CAMERA = "hpt_gallery_camera_clicked"

internal object GalleryWidgetAnalyticEvents {
    fun sendNativeGalleryClickedEvent() {
        val event = EventRequest
            .Builder(KEY_CLICK_NATIVE_GALLERY_EVENT_NAME)
            .build()
        EventBox.send(event)
    }

    /**
     * The event is sent whether the flag is true or false, so the parameter records the caller's
     * choice on every allow click.
     */
    fun sendPermissionAllowClickedEvent(shouldGoToSettings: Boolean) {
        val event = EventRequest
            .Builder(KEY_CLICK_PERMISSION_ALLOW_EVENT_NAME)
            .add(KEY_CLICK_PERMISSION_ALLOW_PARAM_SETTINGS to shouldGoToSettings)
            .build()
        EventBox.send(event)
    }

    fun sendMediaItemSelectedEvent() {
        val event = EventRequest
            .Builder(KEY_CLICK_MEDIA_ITEM)
            .build()
        EventBox.send(event)
    }

    fun sendCameraSelectedEvent() {
        val event = EventRequest
            .Builder(KEY_CLICK_CAMERA)
            .build()
        EventBox.send(event)
    }
}
