/*
 * Default look of a background item: size and radius as dimension resource ids, an error icon
 * resource, a selection mode, and a plain color int for the tint.
 */
package com.elvalia.segmentationuilib.views.background.selection

import android.graphics.Color
import com.elvalia.segmentationuilib.R

data class BackgroundItemViewConfiguration(
    var itemWidth: Int = R.dimen.backgroundSizeItem,
    var itemHeight: Int = R.dimen.backgroundSizeItem,

    var itemRadius: Int = R.dimen.backgroundItemRadius,

    var failedIconRes: Int = R.drawable.ic_error_24px,

    var backgroundSelectionMode: BackgroundSelectionMode = BackgroundSelectionMode.Border(),
    var iconTint: Int = Color.WHITE
)
