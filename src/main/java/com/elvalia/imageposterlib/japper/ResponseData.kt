package com.elvalia.imageposterlib.japper

/**
 * The poster catalogue as the JSON holds it. Remote item paths are relative to [prefixUrl].
 */
data class ResponseData(
    val items: List<BaseItem?>?,
    val prefixUrl: String
)
