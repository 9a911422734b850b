/*
 * Opens the asset named by assetKey, reads it whole as text, decodes it with JsonModule's shared
 * format into a TemplateJsonDataModel, and returns the result wrapped in a JsonDataSourceResult
 * instead of throwing.
 */
package com.elvalia.homepagelib.template.internal.json.datasource.asset

import android.content.Context
import com.elvalia.homepagelib.template.internal.json.JsonModule
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.JsonDataSourceResult
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel

/**
 * Reads the template the app ships in its assets under [assetKey]
 * (HomePageInitializerConfig's assetKey).
 */
internal class JsonAssetDataSource(
    private val context: Context,
    private val jsonModule: JsonModule,
    private val assetKey: String
) {

    suspend fun getAssetJsonData(): JsonDataSourceResult {
        return try {
            // `use` closes the reader even when readText throws.
            val rawJson = context.assets.open(assetKey).bufferedReader().use { it.readText() }
            JsonDataSourceResult.Success(
                templateJsonDataModel = jsonModule.json.decodeFromString(
                    deserializer = TemplateJsonDataModel.serializer(),
                    string = rawJson
                )
            )
        } catch (throwable: Throwable) {
            // Every error ends up here and becomes Failed: a missing asset, a read error,
            // malformed JSON, or a missing required field.
            JsonDataSourceResult.Failed(throwable = throwable)
        }
    }
}
