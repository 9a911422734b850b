/*
 * Holds the resource ids, text and optional parts that TopBarView.update renders; a null icon,
 * secondary icon or badge hides that element, and backgroundColor is resolved as a color resource.
 */
package com.elvalia.homepagelib.template.internal.ui.topbar

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.elvalia.homepagelib.template.internal.ui.common.MediaState
import com.elvalia.homepagelib.template.internal.ui.common.TextState

internal data class TopBarState(
    val text: Text,
    val icon: Icon?,
    val secondaryIcon: Icon?,
    val badge: Badge?,
    val backgroundColor: Int,
) {

    data class Text(
        val text: TextState,
        @ColorRes val textColor: Int,
        @DimenRes val textSize: Int,
    )

    /**
     * The badge shows only when visibility is true; both false and null hide it, and deeplink is
     * passed back through the badge click listener.
     */
    data class Badge(
        val deeplink: String,
        @StringRes val textRes: Int,
        val visibility: Boolean?,
        @DrawableRes val icon: Int,
        @ColorRes val textColor: Int,
        @DrawableRes val textBackground: Int,
    )

    data class Icon(
        val deeplink: String,
        val icon: MediaState,
        @ColorRes val iconTint: Int
    )
}
