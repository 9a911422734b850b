/*
 * Holds what push token syncing needs: the Firebase token source, user data, environment config
 * and the notification flag. It also owns a background coroutine scope for the sync work.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.internal.error.ErrorCallback
import net.elvalia.analyticslib.eventbox.internal.user.UserDataSource

internal class PushTokenRepository(
    private val appContext: Context,
    private val errorCallback: ErrorCallback?,

    private val environmentConfig: EnvironmentConfig,
    private val userDataSource: UserDataSource,
    private val firebasePushTokenProvider: FirebasePushTokenProvider,
    private val isNotificationServiceEnabled: Boolean
) {
    private var pushTokenSyncJob: Job? = null

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings, and
     * Dispatchers.IO runs the work off the main thread.
     */
    private val pushTokenScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val dataSerializer by lazy {
        PushTokenSentDataSerializer()
    }
}
