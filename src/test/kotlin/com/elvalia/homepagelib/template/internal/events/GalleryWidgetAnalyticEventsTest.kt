/*
 * Checks that the gallery widget's camera-selection event reaches an analytics reporter under the
 * name hpt_gallery_camera_clicked. A reporter whose tracker queues every request is registered,
 * and the first request is read from the queue.
 */
package com.elvalia.homepagelib.template.internal.events

import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.Reporter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GalleryWidgetAnalyticEventsTest {

    @Test
    fun aCameraSelectionIsSentUnderItsOwnName() {
        // A blocking queue lets the poll below wait up to five seconds if the request is tracked
        // after the send call returns.
        val tracked = LinkedBlockingQueue<EventRequest>()
        val reporter = Reporter(Reporter.Data.Custom(object : Reporter.Data.Custom.Tracker {
            override fun track(eventRequest: EventRequest) {
                tracked += eventRequest
            }
        }))
        EventBox.addReporter(reporter)
        try {
            GalleryWidgetAnalyticEvents.sendCameraSelectedEvent()

            assertEquals("hpt_gallery_camera_clicked", tracked.poll(5, TimeUnit.SECONDS)!!.eventName)
        } finally {
            // Removed in finally so that later tests get no requests through this reporter, even
            // when the assertion fails.
            EventBox.removeReporter(reporter)
        }
    }
}
