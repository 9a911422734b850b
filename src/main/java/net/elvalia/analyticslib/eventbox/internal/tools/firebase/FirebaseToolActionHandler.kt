/*
 * Applies user ID and user property changes to Firebase Analytics once the acceptance policy
 * passes, and otherwise ignores the action.
 */
package net.elvalia.analyticslib.eventbox.internal.tools.firebase

import net.elvalia.analyticslib.eventbox.internal.tools.ToolAction
import net.elvalia.analyticslib.eventbox.internal.tools.ToolActionHandler
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsInstanceProvider

internal class FirebaseToolActionHandler(
    private val toolsInstanceProvider: ToolsInstanceProvider,
    private val firebaseToolAcceptancePolicy: FirebaseToolAcceptancePolicy
) : ToolActionHandler {

    override suspend fun onAction(toolAction: ToolAction): Unit {

        // The policy runs on every action, so its conditions are checked again each time.
        if (firebaseToolAcceptancePolicy.accept().not()) return

        when (toolAction) {
            is ToolAction.UserIDChanged -> onUserIdChanged(toolAction)
            is ToolAction.UserPropertyDataChanged -> onUserPropertyDataChanged(toolAction)
        }

    }

    private fun onUserIdChanged(toolAction: ToolAction.UserIDChanged) {
        toolsInstanceProvider.firebaseProvider.firebaseAnalytics.setUserId(toolAction.userId)
    }

    private fun onUserPropertyDataChanged(toolAction: ToolAction.UserPropertyDataChanged) {
        // Each property gets its own call, and values become strings through toString. A null
        // value is passed as null, which Firebase treats as clearing that property, and a null map
        // sends nothing.
        toolAction.userPropertyData.properties?.forEach {
            toolsInstanceProvider.firebaseProvider.firebaseAnalytics.setUserProperty(
                it.key,
                it.value?.toString()
            )
        }
    }

}
