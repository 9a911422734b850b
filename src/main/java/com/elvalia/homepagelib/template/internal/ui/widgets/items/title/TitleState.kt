/*
 * Display data for a title widget: text, color and size resource IDs, and a deeplink.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.title

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.elvalia.homepagelib.template.internal.ui.common.TextState

data class TitleState(
    val deeplink: String,
    val text: TextState,
    @ColorRes val textColor: Int,
    @DimenRes val textSize: Int
)
