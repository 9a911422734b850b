package net.elvalia.analyticslib.eventbox

import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * Runs outside Robolectric, where no Application has initialized EventBox.
 */
class EventBoxBeforeInitializeTest {

    @Test
    fun sendBeforeInitializeThrows() {
        assertThrows(IllegalStateException::class.java) {
            EventBox.send(EventRequest.Builder("home_click").build())
        }
    }
}
