package net.elvalia.analyticslib.eventbox.internal.user

/**
 * Gives user properties that the sender sets when it starts; a null value unsets its key.
 */
public fun interface UserPropertiesProvider {
    public suspend fun getUserProperties(): Map<String, Any?>
}
