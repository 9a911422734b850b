package net.elvalia.analyticslib.eventbox.internal.reporter

import net.elvalia.analyticslib.eventbox.EventRequest

/**
 * Decides whether a reporter reports an event.
 */
interface EventReporterAcceptancePolicy {
    suspend fun accept(eventRequest: EventRequest): Boolean
}
