/*
 * Serializable record of a user's push token and whether it reached the backend.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import kotlinx.serialization.Serializable

@Serializable
data class PushTokenData(
    val userId: String = "",
    val pushToken: String = "",
    val isSentToBackend: Boolean = false
)
