/*
 * Supplies the home-page template JSON from remote config, and keeps a private shared-preferences
 * copy as a fallback. A blank remote value yields null. Any other value is decoded, and only a
 * successful decode is written to the cache, so the cache always holds the last JSON that parsed.
 * The observing flow re-reads remote config each time sync reports completion and passes on only
 * successful results.
 */
package com.elvalia.homepagelib.template.internal.json.datasource.remote

import android.content.Context
import androidx.core.content.edit

import com.elvalia.homepagelib.template.internal.json.JsonModule
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.JsonDataSourceResult
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel
import com.elvalia.remoteconfiglib.RemoteConfig
import com.elvalia.remoteconfiglib.SyncStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class JsonRemoteConfigDataSource(
    context: Context,
    private val jsonModule: JsonModule
) {

    private val sharedPreferences = context.getSharedPreferences(
        PREFERENCES_NAME,
        Context.MODE_PRIVATE
    )

    suspend fun getRemoteJsonData(): JsonDataSourceResult? {
        // ifBlank turns empty or whitespace-only values into null, so an unset key gives null
        // instead of a Failed parse.
        val rawJson = RemoteConfig.getString(KEY_HOME_PAGE).ifBlank { null }

        return rawJson?.let {
            parseAndCache(it)
        }
    }

    suspend fun getCachedJsonData(): JsonDataSourceResult? {
        // Returns null until a successful remote parse has stored something; the cached JSON is
        // parsed again but not re-cached.
        val rawJson = sharedPreferences.getString(KEY_CACHED_TEMPLATE, null)
        return rawJson?.let {
            parse(it)
        }
    }

    fun observeRemoteJsonData(): Flow<JsonDataSourceResult.Success> {
        return flow {
            // Each COMPLETED status triggers a fresh read, so an unchanged template may be emitted
            // more than once.
            RemoteConfig.syncStatus.collect { syncStatus ->
                if(syncStatus != SyncStatus.COMPLETED) {
                    return@collect
                }

                val remoteResult = getRemoteJsonData()
                // Failed and null results are dropped, so collectors never see parse errors.
                when (remoteResult) {
                    is JsonDataSourceResult.Failed -> {
                        //nothing
                    }
                    is JsonDataSourceResult.Success -> {
                        emit(remoteResult)
                    }
                    null -> {
                        //nothing
                    }
                }
            }
        }
    }

    private fun parseAndCache(newJson: String): JsonDataSourceResult {
        val parsedResult = parse(newJson)
        if (parsedResult is JsonDataSourceResult.Success) {
            // The edit default applies without committing, so the write is not awaited.
            sharedPreferences.edit {
                putString(KEY_CACHED_TEMPLATE, newJson)
            }
        }
        return parsedResult
    }

    private fun parse(json: String): JsonDataSourceResult {
        return try {
            val parsedJson = jsonModule.json.decodeFromString(
                deserializer = TemplateJsonDataModel.serializer(),
                string = json
            )
            JsonDataSourceResult.Success(templateJsonDataModel = parsedJson)
        } catch (throwable: Throwable) {
            JsonDataSourceResult.Failed(throwable = throwable)
        }
    }

    private companion object {
        const val PREFERENCES_NAME = "home_page_template"

        const val KEY_HOME_PAGE = "KEY_HOME_PAGE"

        const val KEY_CACHED_TEMPLATE = "config"
    }

}
