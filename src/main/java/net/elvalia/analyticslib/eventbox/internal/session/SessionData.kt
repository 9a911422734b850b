package net.elvalia.analyticslib.eventbox.internal.session

/**
 * [sessionCount] is 1 in the first session after install.
 */
public data class SessionData(val sessionCount: Long)
