/*
 * Maps each theme to three colour resource ids, which HomePageViewState resolves for backgrounds,
 * text and icon tint.
 */
package com.elvalia.homepagelib

import androidx.annotation.ColorRes

enum class Mode(
    @ColorRes val backgroundColor: Int,
    @ColorRes val textColor: Int,
    @ColorRes val iconTint: Int
) {
    DARK(
        R.color.mode_dark_bg,
        R.color.mode_dark_text,
        R.color.mode_dark_icon_tint
    ),
    LIGHT(
        R.color.mode_light_bg,
        R.color.mode_light_text,
        R.color.mode_light_icon_tint
    )
}
