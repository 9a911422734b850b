package net.elvalia.analyticslib.eventbox.internal.user

/**
 * The user properties set so far; a null value means the key is unset.
 */
public data class UserPropertyData(val properties: Map<String, Any?>?)
