package com.elvalia.imagesketchlib

import android.view.View

/**
 * [isSketchLoading] while the line art is being made (the full-screen loading); [isApplying] while a
 * chosen background is downloaded and applied.
 */
data class SketchLoadingViewState(val isSketchLoading: Boolean, val isApplying: Boolean) {

    fun getLoadingVisibility() = if (isSketchLoading) View.VISIBLE else View.GONE

    fun getApplyProgressVisibility() = if (isApplying) View.VISIBLE else View.GONE
}

data class SketchSaveViewState(val isSaving: Boolean) {

    fun getLoadingVisibility() = if (isSaving) View.VISIBLE else View.GONE
}

/**
 * The app bar hides while the edit panel is open.
 */
data class AppBarLayoutVisibilityState(val isEditModeActive: Boolean) {

    fun getAppBarLayoutVisibility() = if (isEditModeActive) View.INVISIBLE else View.VISIBLE
}
