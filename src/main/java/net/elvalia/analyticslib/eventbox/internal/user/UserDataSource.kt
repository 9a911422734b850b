package net.elvalia.analyticslib.eventbox.internal.user

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.SessionDataMigration
import net.elvalia.analyticslib.eventbox.UserIDMigration
import net.elvalia.analyticslib.eventbox.internal.session.SessionData
import java.util.UUID

/**
 * The user's ID and session count, kept across app starts, and the user properties set in this
 * run. The flows emit once [loadUserId] and [startSession] have run.
 */
internal class UserDataSource(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private val userIdState = MutableStateFlow<String?>(null)
    private val sessionDataState = MutableStateFlow<SessionData?>(null)
    private val userPropertyDataState = MutableStateFlow(UserPropertyData(emptyMap()))

    val userId: Flow<String> = userIdState.filterNotNull()
    val sessionData: Flow<SessionData> = sessionDataState.filterNotNull()
    val userPropertyData: StateFlow<UserPropertyData> = userPropertyDataState

    /**
     * Takes the stored user ID; on the first start, the migrated one if there is one, else a new
     * random one.
     */
    suspend fun loadUserId(userIDMigration: UserIDMigration?) {
        setUserId(
            preferences.getString(EventBox.Key.USER_ID, null)
                ?: userIDMigration?.getUserID()?.takeIf { it.isNotEmpty() }
                ?: UUID.randomUUID().toString()
        )
    }

    fun setUserId(userId: String) {
        preferences.edit().putString(EventBox.Key.USER_ID, userId).apply()
        userIdState.value = userId
    }

    /**
     * Counts this start as one more session. Before any is stored, counting goes on from the
     * migrated count, if any.
     */
    suspend fun startSession(sessionDataMigration: SessionDataMigration?) {
        val previousCount = if (preferences.contains(KEY_SESSION_COUNT)) {
            preferences.getLong(KEY_SESSION_COUNT, 0L)
        } else {
            sessionDataMigration?.getSessionCount() ?: 0L
        }
        val sessionData = SessionData(previousCount + 1)
        preferences.edit().putLong(KEY_SESSION_COUNT, sessionData.sessionCount).apply()
        sessionDataState.value = sessionData
    }

    /**
     * Sets the given properties over the earlier ones.
     */
    fun updateUserProperties(properties: Map<String, Any?>) {
        userPropertyDataState.update { UserPropertyData(it.properties.orEmpty() + properties) }
    }

    private companion object {
        const val PREFERENCES_NAME = "eventbox"
        const val KEY_SESSION_COUNT = "session_count"
    }
}
