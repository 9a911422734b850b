package net.elvalia.analyticslib.eventbox.internal.interceptor

import net.elvalia.analyticslib.eventbox.EventRequest

/**
 * Sees each event before the reporters do and returns the request to report in its place.
 */
public fun interface EventBoxInterceptor {
    public fun intercept(eventRequest: EventRequest): EventRequest
}
