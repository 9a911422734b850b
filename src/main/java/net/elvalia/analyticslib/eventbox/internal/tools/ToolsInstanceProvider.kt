/*
 * Each call to setUp takes one reporter's data and makes the provider of that data's tool, but
 * only if that tool has none yet. The two lateinit properties then hold the providers for later
 * reads. Custom data makes no provider.
 */
package net.elvalia.analyticslib.eventbox.internal.tools

import android.content.Context
import net.elvalia.analyticslib.eventbox.Reporter
import net.elvalia.analyticslib.eventbox.internal.tools.amplitude.AmplitudeInstanceProvider
import net.elvalia.analyticslib.eventbox.internal.tools.firebase.FirebaseInstanceProvider

/**
 * The analytics tools' instances. The first reporter of a tool makes its instance; later reporters
 * of the same tool share it.
 */
class ToolsInstanceProvider(private val context: Context) {

    /**
     * Reading this before setUp has seen Firebase data throws
     * UninitializedPropertyAccessException. The private setter leaves setUp as the only writer.
     */
    lateinit var firebaseProvider: FirebaseInstanceProvider
        private set

    lateinit var amplitudeProvider: AmplitudeInstanceProvider
        private set

    internal fun setUp(reporterData: Reporter.Data) {
        when (reporterData) {
            is Reporter.Data.Firebase -> if (!::firebaseProvider.isInitialized) {
                firebaseProvider = FirebaseInstanceProvider(context, reporterData)
            }
            is Reporter.Data.Amplitude -> if (!::amplitudeProvider.isInitialized) {
                amplitudeProvider = AmplitudeInstanceProvider(context, reporterData)
            }
            is Reporter.Data.Custom -> Unit
        }
    }
}
