package com.elvalia.popartlib.ui

/**
 * Whether the photo is still being segmented and lit; the loading layer shows meanwhile.
 */
data class HdrFilterLoadingViewState(val isRunning: Boolean)
