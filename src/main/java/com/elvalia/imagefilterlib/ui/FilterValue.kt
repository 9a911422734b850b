package com.elvalia.imagefilterlib.ui

/**
 * The value an item's slider gives its filter.
 */
sealed class FilterValue {
    /**
     * The slider position, 0..100.
     */
    data class Progress(val progress: Int) : FilterValue()
}
