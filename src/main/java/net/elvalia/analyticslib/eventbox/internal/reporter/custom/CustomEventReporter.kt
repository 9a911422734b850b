/*
 * Passes every event request unchanged to a tracker supplied with the custom reporter data,
 * without any acceptance check.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.custom

import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.Reporter
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter

class CustomEventReporter(
    private val custom: Reporter.Data.Custom
) : EventReporter {

    override suspend fun reportEvent(eventRequest: EventRequest) {
        custom.tracker.track(eventRequest)
    }

    fun isSameReporterData(custom: Reporter.Data.Custom): Boolean {
        // Sameness is decided by hash code alone, so the result depends on how
        // Reporter.Data.Custom defines hashCode.
        return custom.hashCode() == this.custom.hashCode()
    }
}
