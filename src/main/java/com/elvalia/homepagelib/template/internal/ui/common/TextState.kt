package com.elvalia.homepagelib.template.internal.ui.common

import androidx.annotation.StringRes

/**
 * A text to show: a string resource or the text itself.
 */
sealed class TextState {

    data class Resource(@StringRes val textRes: Int) : TextState()

    data class Text(val text: String) : TextState()
}
