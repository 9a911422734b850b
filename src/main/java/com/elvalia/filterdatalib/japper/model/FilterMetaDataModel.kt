package com.elvalia.filterdatalib.japper.model

/**
 * The slider of a filter: [minValue] and [maxValue] bound the filter parameter that the slider's
 * 0..100 progress is mapped onto, and [defaultProgress] is where the slider starts.
 */
data class FilterMetaDataModel(
    val minValue: Float,
    val maxValue: Float,
    val defaultProgress: Int
) {
    companion object {
        fun empty() = FilterMetaDataModel(0f, 0f, 0)
    }
}
