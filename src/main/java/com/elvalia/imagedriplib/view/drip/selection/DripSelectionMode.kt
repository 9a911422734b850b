package com.elvalia.imagedriplib.view.drip.selection

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes

/**
 * How the chosen item of the drip list is marked: a border of a colour and stroke, or nothing.
 */
sealed class DripSelectionMode {
    data class Border(@ColorRes val borderColor: Int, @DimenRes val stroke: Int) : DripSelectionMode()
    object None : DripSelectionMode()
}
