package net.elvalia.analyticslib.eventbox.internal.reporter

import net.elvalia.analyticslib.eventbox.EventRequest

/**
 * Hands events to one analytics tool.
 */
interface EventReporter {
    suspend fun reportEvent(eventRequest: EventRequest)
}
