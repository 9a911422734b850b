package com.elvalia.portraitlib

import android.view.View

/**
 * Which picker of the portrait controller shows: the portrait items (tab 0) or the colours (tab 1).
 */
data class PortraitControllerInitialViewState(val selectedTab: Int) {

    fun getPortraitSelectionVisibility(): Int = if (selectedTab == TAB_PORTRAIT) View.VISIBLE else View.GONE

    fun getColorSelectionVisibility(): Int = if (selectedTab == TAB_COLOR) View.VISIBLE else View.GONE

    companion object {
        const val TAB_PORTRAIT = 0
        const val TAB_COLOR = 1
    }
}
