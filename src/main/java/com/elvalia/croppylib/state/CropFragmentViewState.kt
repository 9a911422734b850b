package com.elvalia.croppylib.state

import android.content.Context
import com.elvalia.croppylib.R

/**
 * The size of the crop rectangle, in pixels of the picture, shown on the width and height buttons.
 */
data class CropFragmentViewState(val width: Int, val height: Int) {

    fun getWidthButtonText(context: Context): CharSequence =
        context.getString(R.string.croppy_lib_width_value, width)

    fun getHeightButtonText(context: Context): CharSequence =
        context.getString(R.string.croppy_lib_height_value, height)
}
