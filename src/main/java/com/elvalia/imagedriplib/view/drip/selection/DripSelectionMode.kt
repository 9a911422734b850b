package com.elvalia.imagedriplib.view.drip.selection

import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 * How the chosen item of the drip list is marked: a border of a colour and stroke, or nothing.
 */
sealed class DripSelectionMode {
    data class Border(@ColorInt val borderColor: Int, @Px val stroke: Int) : DripSelectionMode()
    object None : DripSelectionMode()
}
