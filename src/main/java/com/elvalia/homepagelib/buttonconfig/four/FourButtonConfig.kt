/*
 * Holds four MainButton entries that FourButtonLayoutViewState reads to resolve each button's
 * drawables and text.
 */
package com.elvalia.homepagelib.buttonconfig.four

import com.elvalia.homepagelib.buttonconfig.ButtonConfig
import com.elvalia.homepagelib.buttonconfig.MainButton

data class FourButtonConfig(
    val one: MainButton,
    val two: MainButton,
    val three: MainButton,
    val four: MainButton
) : ButtonConfig() {

    companion object {
        /**
         * Fills all four slots with MainButton.empty(), giving a complete config without choosing
         * any button.
         */
        fun empty(): FourButtonConfig {
            return FourButtonConfig(
                MainButton.empty(),
                MainButton.empty(),
                MainButton.empty(),
                MainButton.empty()
            )
        }
    }
}
