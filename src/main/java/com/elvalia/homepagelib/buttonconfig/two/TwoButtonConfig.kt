/*
 * Holds the two MainButton entries read by TwoButtonLayoutViewState, and empty() builds one with
 * both slots set to MainButton.empty().
 */
package com.elvalia.homepagelib.buttonconfig.two

import com.elvalia.homepagelib.buttonconfig.ButtonConfig
import com.elvalia.homepagelib.buttonconfig.MainButton

data class TwoButtonConfig(
    val one: MainButton,
    val two: MainButton
) : ButtonConfig() {

    companion object {
        fun empty(): TwoButtonConfig {
            return TwoButtonConfig(
                MainButton.empty(),
                MainButton.empty()
            )
        }
    }
}
