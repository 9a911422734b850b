// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig), a
// service that is not reached here: the values are fetched from the local CDN stand-in instead, as
// one flat JSON object at <CdnConfig base URL>/remote_config.json. No such file (HTTP 404) means
// nothing is published: the fetch succeeds with no values.
package com.google.firebase.remoteconfig

import com.elvalia.common_libs.CdnConfig
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

class FirebaseRemoteConfig private constructor() {

    @Volatile
    private var activeValues: Map<String, String> = emptyMap()

    /**
     * Fetches on a background thread; the task's result is true when the values changed.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val taskCompletionSource = TaskCompletionSource<Boolean>()
        thread(isDaemon = true, name = "remote-config-fetch") {
            try {
                val fetched = fetch()
                val changed = fetched != activeValues
                activeValues = fetched
                taskCompletionSource.setResult(changed)
            } catch (exception: Exception) {
                taskCompletionSource.setException(exception)
            }
        }
        return taskCompletionSource.task
    }

    fun getString(key: String): String = activeValues[key] ?: DEFAULT_VALUE_FOR_STRING

    private fun fetch(): Map<String, String> {
        val connection = URL(CdnConfig.getBaseUrl() + "/remote_config.json").openConnection() as HttpURLConnection
        try {
            return when (connection.responseCode) {
                HttpURLConnection.HTTP_NOT_FOUND -> emptyMap()
                HttpURLConnection.HTTP_OK -> {
                    val json = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
                    json.keys().asSequence().associateWith { json.getString(it) }
                }
                else -> throw FirebaseRemoteConfigException("Fetch failed with HTTP ${connection.responseCode}")
            }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        private const val DEFAULT_VALUE_FOR_STRING = ""

        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

class FirebaseRemoteConfigException(message: String) : Exception(message)
