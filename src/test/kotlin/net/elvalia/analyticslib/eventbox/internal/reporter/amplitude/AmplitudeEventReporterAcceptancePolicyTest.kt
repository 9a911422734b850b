/*
 * Tests how AmplitudeEventReporterAcceptancePolicy combines an AmplitudeChecker with setup and
 * event conditions. The conditions used here return fixed answers and count their calls in
 * setupChecks and eventChecks. JUnit makes a new instance for each test method, so the counters
 * start at zero in every test.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.amplitude

import kotlinx.coroutines.runBlocking
import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.Reporter
import net.elvalia.analyticslib.eventbox.internal.checker.AmplitudeChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AmplitudeEventReporterAcceptancePolicyTest {

    private var setupChecks = 0
    private var eventChecks = 0

    private fun policy(setupPasses: Boolean, eventPasses: Boolean) =
        AmplitudeEventReporterAcceptancePolicy(
            AmplitudeChecker(),
            listOf(object : Reporter.Condition.Setup {
                override suspend fun check(): Boolean = setupPasses.also { setupChecks++ }
            }),
            listOf(object : Reporter.Condition.Event {
                override suspend fun predicate(eventRequest: EventRequest): Boolean =
                    eventPasses.also { eventChecks++ }
            })
        )

    /**
     * Holds a string, a list mixing types and a null value; the tests expect the checker to pass
     * this event.
     */
    private val jsonEvent = EventRequest.Builder("save")
        .add("item_id" to "7", "tags" to listOf("a", 1), "is_rewarded" to null)
        .build()

    @Test
    fun acceptsOnlyWhenTheCheckerAndEveryConditionPass() = runBlocking {
        assertTrue(policy(setupPasses = true, eventPasses = true).accept(jsonEvent))
        assertFalse(policy(setupPasses = true, eventPasses = false).accept(jsonEvent))
    }

    @Test
    fun theFirstFailureSkipsTheLaterChecks() = runBlocking {
        // A plain Any() value is expected to fail the checker, and the 0 to 0 counts show that
        // neither condition ran after that.
        val notJson = EventRequest.Builder("save").add("bitmap" to Any()).build()

        assertFalse(policy(setupPasses = true, eventPasses = true).accept(notJson))
        assertEquals(0 to 0, setupChecks to eventChecks)

        // The failing setup condition is called once while the event condition is never called.
        // The checks run as checker, then setup, then event, and stop at the first false.
        assertFalse(policy(setupPasses = false, eventPasses = true).accept(jsonEvent))
        assertEquals(1 to 0, setupChecks to eventChecks)
    }
}
