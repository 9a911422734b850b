/*
 * Sends event requests that the acceptance policy approves to the Amplitude instance reached
 * through the tools provider. Rejected requests are dropped silently. An accepted request with an
 * empty event name is logged as an error but still tracked.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.amplitude

import android.util.Log
import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporterAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsInstanceProvider

private val TAG = AmplitudeEventReporter::class.java.name

class AmplitudeEventReporter constructor(
    private val toolsInstanceProvider: ToolsInstanceProvider,
    private val acceptancePolicy: EventReporterAcceptancePolicy
) : EventReporter {

    override suspend fun reportEvent(eventRequest: EventRequest) {
        if (acceptancePolicy.accept(eventRequest)) {

            if (eventRequest.eventName.isEmpty()) {
                Log.e(TAG, "Event name is not set! Set your event name. Request: $eventRequest")
            }

            // An empty name is sent as "unknown" instead of being dropped, so eventName "" is
            // tracked as "unknown" with the request's original event data.
            val eventName = if (eventRequest.eventName.isEmpty()) {
                "unknown"
            } else {
                eventRequest.eventName
            }

            val eventData = eventRequest.eventData
            toolsInstanceProvider.amplitudeProvider.amplitude.track(eventName, eventData)
        }
    }
}
