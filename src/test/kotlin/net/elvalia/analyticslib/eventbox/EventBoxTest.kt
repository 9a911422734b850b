/*
 * Checks the app-wide EventBox singleton from end to end. Each test registers a custom reporter
 * whose tracker pushes every event into a blocking queue, sends through EventBox, then waits up to
 * five seconds for the event to arrive. The reporter is added before each test and removed after
 * it, so reporters do not pile up on the shared singleton from one test to the next.
 */
package net.elvalia.analyticslib.eventbox

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * EventBox as the Application sets it up (Robolectric runs App.onCreate before each test).
 */
@RunWith(RobolectricTestRunner::class)
class EventBoxTest {

    private val tracked = LinkedBlockingQueue<EventRequest>()
    private val reporter = Reporter(Reporter.Data.Custom(object : Reporter.Data.Custom.Tracker {
        override fun track(eventRequest: EventRequest) {
            tracked += eventRequest
        }
    }))

    @Before
    fun addReporter() {
        EventBox.addReporter(reporter)
    }

    @After
    fun removeReporter() {
        EventBox.removeReporter(reporter)
    }

    @Test
    fun sendReachesTheReporters() {
        EventBox.send(
            EventRequest.Builder("home_click").add("button" to "filter").add("type" to 2).build()
        )

        // poll returns null once the five seconds pass, so the !! turns an event that never
        // arrived into a test failure rather than a hang.
        val event = tracked.poll(5, TimeUnit.SECONDS)!!
        assertEquals("home_click", event.eventName)
        assertEquals(mapOf("button" to "filter", "type" to 2), event.eventData)
    }

    @Test
    fun sendAppEditEventSendsTheAppEditEvent() {
        EventBox.sendAppEditEvent()

        val event = tracked.poll(5, TimeUnit.SECONDS)!!
        assertEquals(EventBox.CommonEventName.APP_EDIT, event.eventName)
        assertNull(event.eventData)
    }
}
