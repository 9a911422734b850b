/*
 * Applies user ID and user property changes to the Amplitude client, but only after the acceptance
 * policy passes; rejected actions are dropped without any call.
 */
package net.elvalia.analyticslib.eventbox.internal.tools.amplitude

import com.amplitude.android.events.Identify
import net.elvalia.analyticslib.eventbox.internal.tools.ToolAction
import net.elvalia.analyticslib.eventbox.internal.tools.ToolActionHandler
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsInstanceProvider

internal class AmplitudeToolActionHandler(
    private val toolsInstanceProvider: ToolsInstanceProvider,
    private val amplitudeToolAcceptancePolicy: AmplitudeToolAcceptancePolicy
) : ToolActionHandler {

    override suspend fun onAction(toolAction: ToolAction): Unit {



        if (amplitudeToolAcceptancePolicy.accept().not()) return



        when (toolAction) {
            is ToolAction.UserIDChanged -> onUserIDChanged(toolAction)
            is ToolAction.UserPropertyDataChanged -> onUserPropertyDataChanged(toolAction)
        }


    }

    private fun onUserIDChanged(toolAction: ToolAction.UserIDChanged) {
        toolsInstanceProvider.amplitudeProvider.amplitude.setUserId(toolAction.userId)
    }

    private fun onUserPropertyDataChanged(toolAction: ToolAction.UserPropertyDataChanged) {

        val identity = Identify()

        // Two passes put every unset before every set in the Identify; a null properties map still
        // sends an empty Identify.
        toolAction.userPropertyData.properties?.forEach {
            if(it.value == null) {
                identity.unset(it.key)
            }
        }
        toolAction.userPropertyData.properties?.forEach {
            if(it.value != null) {
                identity.set(it.key, it.value!!)
            }
        }

        // All changes from one action reach Amplitude in a single identify call.
        toolsInstanceProvider.amplitudeProvider.amplitude.identify(
            identity
        )
    }

}
