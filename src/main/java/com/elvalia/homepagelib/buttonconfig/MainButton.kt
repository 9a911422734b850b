package com.elvalia.homepagelib.buttonconfig

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One main button: title and icon resource ids (0 for none), its background and the deep link it
 * opens.
 */
data class MainButton(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val background: ButtonBackground,
    val deeplink: String
) {

    companion object {
        /**
         * A button with no title, icon or link.
         */
        fun empty(): MainButton {
            return MainButton(0, 0, ButtonBackground.values().first(), "")
        }
    }
}
