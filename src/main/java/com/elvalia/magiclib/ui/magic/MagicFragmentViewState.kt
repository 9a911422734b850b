package com.elvalia.magiclib.ui.magic

import android.view.View

/**
 * The alpha seekbar and the mode toggle are shown while a styled image is.
 */
data class MagicFragmentViewState(val isMagicShown: Boolean) {

    fun getAdjustmentVisibility(): Int = if (isMagicShown) View.VISIBLE else View.INVISIBLE
}
