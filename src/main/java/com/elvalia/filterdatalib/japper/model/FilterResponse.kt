package com.elvalia.filterdatalib.japper.model

/**
 * The filter catalogue: one list per tab. Remote file paths are relative to [urlPrefix].
 */
data class FilterResponse(
    val urlPrefix: String?,
    val filters: List<BaseFilterModel>?,
    val glitches: List<BaseFilterModel>?,
    val overlays: List<BaseFilterModel>?,
    val adjusts: List<BaseFilterModel>?
)
