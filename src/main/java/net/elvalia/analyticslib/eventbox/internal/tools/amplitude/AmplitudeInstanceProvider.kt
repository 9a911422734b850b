package net.elvalia.analyticslib.eventbox.internal.tools.amplitude

import android.content.Context
import com.amplitude.android.Amplitude
import net.elvalia.analyticslib.eventbox.Reporter

class AmplitudeInstanceProvider(
    context: Context,
    reporter: Reporter.Data.Amplitude
) {
    /**
     * The Amplitude instance of the reporter's project token, on the application context.
     */
    val amplitude: Amplitude = Amplitude(reporter.token, context.applicationContext)
}
