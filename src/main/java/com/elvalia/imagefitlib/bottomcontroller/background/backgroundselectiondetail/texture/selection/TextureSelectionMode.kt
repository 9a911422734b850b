package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection

import androidx.annotation.ColorInt

/**
 * How the selected item is marked: an outline of the given stroke (px) and colour, or nothing.
 */
sealed class TextureSelectionMode {

    class Border(val stroke: Int, @ColorInt val borderColor: Int) : TextureSelectionMode()

    object None : TextureSelectionMode()
}
