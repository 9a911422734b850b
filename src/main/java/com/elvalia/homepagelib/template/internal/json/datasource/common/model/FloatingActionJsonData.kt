package com.elvalia.homepagelib.template.internal.json.datasource.common.model

import kotlinx.serialization.Serializable

/**
 * The floating action button of the template: the deep link it opens.
 */
@Serializable
data class FloatingActionJsonData(
    val deeplink: String
)
