package net.elvalia.analyticslib.eventbox.internal.push

/**
 * The serializer of the [PushTokenData] kept about the push token sent to the backend.
 * PushTokenRepository makes it on first use; nothing reads or writes that data yet.
 */
internal class PushTokenSentDataSerializer
