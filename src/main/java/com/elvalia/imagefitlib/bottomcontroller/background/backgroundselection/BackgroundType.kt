/*
 * Lists the six choices of the background list, each with a label string, an icon drawable and a
 * flag for whether it has a detail view to open.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselection

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.elvalia.imagefitlib.R

/**
 * The items of the background list; an editable one opens its detail view when tapped.
 */
enum class BackgroundType(@StringRes val nameRes: Int, @DrawableRes val drawableRes: Int, val isEditable: Boolean) {
    /**
     * Declaration order is the ordinal order, so moving an entry changes any order taken from
     * values() or ordinal.
     */
    BLUR(R.string.fit_lib_blur, R.drawable.fit_background_blur, true),
    COLOR(R.string.fit_lib_color, R.drawable.fit_background_color, true),
    GRADIENT(R.string.fit_lib_gradient, R.drawable.fit_background_gradient, true),
    TEXTURE(R.string.fit_lib_texture, R.drawable.fit_background_texture, true),
    WHITE(R.string.fit_lib_white, R.drawable.fit_background_white, false),
    BLACK(R.string.fit_lib_black, R.drawable.fit_background_black, false)
}
