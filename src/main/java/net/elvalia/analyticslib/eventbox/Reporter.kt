/*
 * Pairs one backend choice with two condition lists, both empty by default. Data is sealed:
 * Firebase, Amplitude carrying a token, or Custom wrapping a Tracker with track(EventRequest).
 * Setup conditions expose a suspend check, and Event conditions a suspend predicate on an
 * EventRequest.
 */
package net.elvalia.analyticslib.eventbox

class Reporter(
    val reporterData: Data,
    val setupConditions: List<Condition.Setup> = mutableListOf(),
    val eventConditions: List<Condition.Event> = mutableListOf()
) {
    sealed class Data {
        class Firebase : Data()
        data class Amplitude(
            val token: String,
        ) : Data()

        class Custom(
            val tracker: Tracker
        ) : Data() {
            interface Tracker {
                fun track(eventRequest: EventRequest)
            }
        }
    }

    interface Condition {
        interface Setup {
            suspend fun check(): Boolean
        }

        interface Event {
            suspend fun predicate(eventRequest: EventRequest): Boolean
        }
    }
}
