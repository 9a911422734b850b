/*
 * Decides whether Amplitude actions may run: accept checks each setup condition in list order,
 * stops at the first failing one, and passes an empty list.
 */
package net.elvalia.analyticslib.eventbox.internal.tools.amplitude

import net.elvalia.analyticslib.eventbox.Reporter
import net.elvalia.analyticslib.eventbox.internal.tools.ToolAcceptancePolicy

internal class AmplitudeToolAcceptancePolicy(private val conditions: List<Reporter.Condition.Setup>) :
    ToolAcceptancePolicy {

    override suspend fun accept(): Boolean {
        conditions.forEach {
            if (!it.check()) return false
        }

        return true
    }
}
