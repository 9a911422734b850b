// Stand-in for the Amplitude Android SDK's user property update (com.amplitude.android.events.Identify);
// the Amplitude stand-in sends nothing, so the operations are not kept.
package com.amplitude.android.events

class Identify {

    fun set(property: String, value: Any) {}

    fun unset(property: String) {}
}
