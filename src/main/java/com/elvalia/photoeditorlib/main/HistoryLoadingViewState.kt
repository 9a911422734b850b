package com.elvalia.photoeditorlib.main

import android.view.View

/**
 * Shown while a history step is written or read back.
 */
data class HistoryLoadingViewState(val isLoading: Boolean) {
    fun getLoadingVisibility() = if (isLoading) View.VISIBLE else View.GONE
}
