package com.elvalia.texteditorlib.ui.view

import androidx.annotation.StringRes

import com.elvalia.texteditorlib.R

/**
 * The style tabs of the text tool, in tab order.
 */
enum class TextControllerType(@StringRes val titleRes: Int) {
    PRESET(R.string.texteditorlib_tab_preset),
    FONT(R.string.texteditorlib_tab_font),
    COLOR(R.string.texteditorlib_tab_color),
    SHADOW(R.string.texteditorlib_tab_shadow),
    ALIGNMENT(R.string.texteditorlib_tab_alignment)
}
