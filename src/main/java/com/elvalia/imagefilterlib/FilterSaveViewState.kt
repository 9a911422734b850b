package com.elvalia.imagefilterlib

import android.view.View

/**
 * Shows the loading layer while the catalogue loads or the result is being made.
 */
data class FilterSaveViewState(val isLoading: Boolean) {

    fun getLoadingVisibility(): Int = if (isLoading) View.VISIBLE else View.GONE
}
