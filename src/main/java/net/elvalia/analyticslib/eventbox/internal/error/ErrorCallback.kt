package net.elvalia.analyticslib.eventbox.internal.error

/**
 * Receives the errors that EventBox catches while it sends events or sets user data.
 */
public fun interface ErrorCallback {
    public fun onError(throwable: Throwable)
}
