package net.elvalia.analyticslib.eventbox.internal.tools

/**
 * Decides whether a tool takes actions at all.
 */
internal interface ToolAcceptancePolicy {
    suspend fun accept(): Boolean
}
