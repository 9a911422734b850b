/*
 * Decides whether an event may go to Amplitude by running three gates in order: the checker's
 * validity test, then every setup condition, then every event condition against the request. The
 * first failing gate returns false and skips the rest.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.amplitude

import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.Reporter
import net.elvalia.analyticslib.eventbox.internal.checker.AmplitudeChecker
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporterAcceptancePolicy

class AmplitudeEventReporterAcceptancePolicy(
    private val amplitudeChecker: AmplitudeChecker,
    private val setupConditions: List<Reporter.Condition.Setup>,
    private val eventConditions: List<Reporter.Condition.Event>
) : EventReporterAcceptancePolicy {

    override suspend fun accept(eventRequest: EventRequest): Boolean {
        if (!amplitudeChecker.isValid(eventRequest)) {
            return false
        }

        setupConditions.forEach { setupType ->
            if (!setupType.check()) {
                // Because forEach is inline, this return exits accept itself rather than only the
                // lambda.
                return false
            }
        }

        eventConditions.forEach { eventCondition ->
            if (!eventCondition.predicate(eventRequest)) {
                return false
            }
        }

        return true
    }
}
