package com.elvalia.remoteconfiglib

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's remote config, over Firebase Remote Config. A key that has no remote value reads as
 * Firebase's default, the empty string, which the features read as "use what the app ships"
 * (the home page: its asset template).
 */
object RemoteConfig {

    private val firebaseRemoteConfig: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance()

    private val syncStatusFlow = MutableStateFlow(SyncStatus.IN_PROGRESS)

    /**
     * The latest status; COMPLETED once the fetched values are active.
     */
    val syncStatus: Flow<SyncStatus> = syncStatusFlow

    /**
     * Fetches the remote values and activates them; called by the application at start.
     */
    fun initialize() {
        syncStatusFlow.value = SyncStatus.IN_PROGRESS
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener({ it.run() }) { task ->
            syncStatusFlow.value = if (task.isSuccessful) SyncStatus.COMPLETED else SyncStatus.FAILED
        }
    }

    fun getString(key: String): String = firebaseRemoteConfig.getString(key)

    /**
     * The value of [key] read as JSON into [clazz].
     */
    fun <T> getClass(key: String, clazz: Class<T>): T = Gson().fromJson(getString(key), clazz)
}
