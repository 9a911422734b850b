package com.elvalia.homepagelib.buttonconfig

import androidx.annotation.DrawableRes

import com.elvalia.homepagelib.R

/**
 * The backgrounds a main button can have; remote config names them by their lower-case name.
 */
enum class ButtonBackground(@DrawableRes val backgroundRes: Int) {
    BLUE(R.drawable.homepage_button_background_blue),
    PURPLE(R.drawable.homepage_button_background_purple),
    ORANGE(R.drawable.homepage_button_background_orange),
    GREEN(R.drawable.homepage_button_background_green),
    PINK(R.drawable.homepage_button_background_pink)
}
