package com.elvalia.homepagelib.buttonconfig.five

import com.elvalia.homepagelib.buttonconfig.ButtonConfig
import com.elvalia.homepagelib.buttonconfig.MainButton

/**
 * A large first button above four smaller ones; [isAdVisibleForAllButtons] marks every button
 * with the ad badge.
 */
data class FiveButtonConfig(
    val oneButton: MainButton,
    val twoButton: MainButton,
    val threeButton: MainButton,
    val fourButton: MainButton,
    val fiveButton: MainButton,
    val isAdVisibleForAllButtons: Boolean
) : ButtonConfig()
