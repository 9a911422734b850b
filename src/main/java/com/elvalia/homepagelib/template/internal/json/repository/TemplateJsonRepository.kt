package com.elvalia.homepagelib.template.internal.json.repository

import com.elvalia.homepagelib.template.internal.json.datasource.asset.JsonAssetDataSource
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.JsonDataSourceResult
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel
import com.elvalia.homepagelib.template.internal.json.datasource.remote.JsonRemoteConfigDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Picks the home page template: the remote config's, else the last remote one that parsed, else
 * the one shipped in the assets.
 */
internal class TemplateJsonRepository(
    private val remoteDataSource: JsonRemoteConfigDataSource,
    private val assetDataSource: JsonAssetDataSource
) {

    /**
     * @throws TemplateJsonError when not even the asset template parses.
     */
    suspend fun getTemplateJsonData(): TemplateJsonDataModel {
        val result = remoteDataSource.getRemoteJsonData().takeIf { it is JsonDataSourceResult.Success }
            ?: remoteDataSource.getCachedJsonData().takeIf { it is JsonDataSourceResult.Success }
            ?: assetDataSource.getAssetJsonData()

        return when (result) {
            is JsonDataSourceResult.Success -> result.templateJsonDataModel
            is JsonDataSourceResult.Failed -> throw TemplateJsonError(
                "Home page template could not be read: ${result.throwable.message}"
            )
        }
    }

    /**
     * Each remote template that parses after a remote config sync.
     */
    fun observeRemoteTemplateJsonData(): Flow<TemplateJsonDataModel> {
        return remoteDataSource.observeRemoteJsonData().map { it.templateJsonDataModel }
    }
}
