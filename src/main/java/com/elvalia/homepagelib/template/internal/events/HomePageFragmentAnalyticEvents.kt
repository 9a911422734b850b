/*
 * Reports home page analytics: a parameterless view event and a permission result event. The
 * result event's "result" value comes from the private eventValue mapping at the end of the file.
 * Each call builds one EventRequest and passes it to EventBox.send, and nothing is kept between
 * calls.
 */
package com.elvalia.homepagelib.template.internal.events

import com.elvalia.gallerylib.ui.common.data.StoragePermissionState

import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventRequest

private const val KEY_VIEW_EVENT_NAME = "hpt_fragment_viewed"
private const val KEY_GALLERY_PERMISSION_RESULT_EVENT_NAME = "hpt_gallery_permission_result"

internal object HomePageFragmentAnalyticEvents {
    fun sendHomePageViewed() {
        val event = EventRequest
            .Builder(KEY_VIEW_EVENT_NAME)
            .build()
        EventBox.send(event)
    }

    fun sendPermissionResultEvent(
        storagePermissionState: StoragePermissionState,
        isPermanentlyDenied: Boolean
    ) {
        val eventBuilder = EventRequest
            .Builder(KEY_GALLERY_PERMISSION_RESULT_EVENT_NAME)
            .add("result" to storagePermissionState.eventValue())

        // Only a DENIED state carries the "permanent" flag. For FULL_ACCESS or PARTIALLY_GRANTED,
        // isPermanentlyDenied is ignored and the event has just "result".
        if (storagePermissionState == StoragePermissionState.DENIED) {
            eventBuilder.add("permanent" to isPermanentlyDenied)
        }
        EventBox.send(eventBuilder.build())
    }
}

/**
 * The when has no else branch, so it must cover every state. For example, PARTIALLY_GRANTED
 * becomes "partial". A new state fails to compile here until a branch is added.
 */
private fun StoragePermissionState.eventValue(): String {
    return when (this) {
        StoragePermissionState.FULL_ACCESS -> {
            "full"
        }
        StoragePermissionState.PARTIALLY_GRANTED -> {
            "partial"
        }
        StoragePermissionState.DENIED -> {
            "denied"
        }
    }
}
