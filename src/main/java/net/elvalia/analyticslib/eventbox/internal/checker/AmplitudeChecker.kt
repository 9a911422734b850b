package net.elvalia.analyticslib.eventbox.internal.checker

import net.elvalia.analyticslib.eventbox.EventRequest

/**
 * Amplitude takes event properties as JSON, so an event is valid only when each data value is a
 * JSON value: null, text, a number, a boolean, or a list or map of these.
 */
class AmplitudeChecker {

    fun isValid(eventRequest: EventRequest): Boolean =
        eventRequest.eventData?.values?.all(::isJsonValue) ?: true

    private fun isJsonValue(value: Any?): Boolean = when (value) {
        null, is String, is Number, is Boolean -> true
        is Collection<*> -> value.all(::isJsonValue)
        is Map<*, *> -> value.keys.all { it is String } && value.values.all(::isJsonValue)
        else -> false
    }
}
