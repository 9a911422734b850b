package com.elvalia.imagesketchlib.colorview

import android.view.View

/**
 * A background of the single-background mode: its image and icon URLs, and its download progress
 * (0..100) while [isLoading].
 */
class SketchBackgroundItemViewState(
    val url: String,
    val iconUrl: String,
    override var isSelected: Boolean = false,
    var isLoading: Boolean = false,
    var progress: Int = 0
) : SketchItemViewState(isSelected) {

    val loadingProgressText: String
        get() = "$progress%"

    val backgroundItemLoadingVisibility: Int
        get() = if (isLoading) View.VISIBLE else View.GONE

    /**
     * The check shows on the selected background once it is downloaded.
     */
    val selectedViewCheckVisibility: Int
        get() = if (isSelected && !isLoading) View.VISIBLE else View.GONE
}
