package net.elvalia.analyticslib.eventbox.internal.tools

/**
 * Applies [ToolAction]s to one analytics tool.
 */
internal interface ToolActionHandler {
    suspend fun onAction(toolAction: ToolAction)
}
