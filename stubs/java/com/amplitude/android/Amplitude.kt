// Stand-in for the Amplitude Android SDK (com.amplitude.android.Amplitude), a service that is not
// reached here: the events, user ID and user properties that EventBox hands to it are not sent
// anywhere.
package com.amplitude.android

import android.content.Context
import com.amplitude.android.events.Identify

class Amplitude(apiKey: String, context: Context) {

    fun track(eventType: String, eventProperties: Map<String, Any?>?) {}

    fun setUserId(userId: String?) {}

    fun identify(identify: Identify) {}
}
