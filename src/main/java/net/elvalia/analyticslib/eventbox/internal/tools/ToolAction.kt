package net.elvalia.analyticslib.eventbox.internal.tools

import net.elvalia.analyticslib.eventbox.internal.user.UserPropertyData

/**
 * A change of user data that the analytics tools are told about.
 */
internal sealed class ToolAction {
    data class UserIDChanged(val userId: String) : ToolAction()
    data class UserPropertyDataChanged(val userPropertyData: UserPropertyData) : ToolAction()
}
