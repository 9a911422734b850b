package com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.elvalia.homepagelib.template.internal.ui.common.MediaState
import com.elvalia.homepagelib.template.internal.ui.common.TextState

/**
 * A card whose foreground images fade one into the next over the background.
 */
data class SingleCardWithTransitiveImagesState(
    val deeplink: String,
    @ColorRes val textColor: Int,
    @DimenRes val textSizeTitle: Int,
    @DimenRes val textSizeSubtitle: Int,
    val textTitle: TextState,
    val textSubtitle: TextState,
    val foregroundMediaStates: List<MediaState>,
    val backgroundMediaState: MediaState,
    val placeholderMediaState: MediaState,
    val enableBadge: Boolean
)
