package com.elvalia.imagefitlib

import android.content.Context
import com.elvalia.imagefitlib.bottomcontroller.main.ImageFitSelectedType

/**
 * Holds title data for toolbar for all sub editors such as ratio editor, background editor,
 * border editor
 */
data class FitToolbarTitleViewState(
    val selectedType: ImageFitSelectedType
) {
    /**
     * The when is exhaustive over ImageFitSelectedType, so a new type fails to compile until it
     * gets a title. The title is read from the given context's resources.
     */
    fun getToolbarTitle(context: Context): String {
        return when (selectedType) {
            ImageFitSelectedType.RATIO -> context.getString(R.string.fit_lib_aspect)
            ImageFitSelectedType.BACKGROUND -> context.getString(R.string.pip_lib_background)
            ImageFitSelectedType.BORDER -> context.getString(R.string.border)
        }
    }
}
