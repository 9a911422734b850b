package com.elvalia.homepagelib.template.internal.json.datasource.common.model

/**
 * Outcome of reading a template JSON from one source.
 */
sealed class JsonDataSourceResult {

    data class Success(val templateJsonDataModel: TemplateJsonDataModel) : JsonDataSourceResult()

    data class Failed(val throwable: Throwable) : JsonDataSourceResult()
}
