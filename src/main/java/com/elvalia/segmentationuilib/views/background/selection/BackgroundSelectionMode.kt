/*
 * How a selected item is marked: a colored border with a stroke value, or nothing at all.
 */
package com.elvalia.segmentationuilib.views.background.selection

import com.elvalia.segmentationuilib.R

sealed class BackgroundSelectionMode {

    class Border(
        val borderColor: Int = R.color.color_blue,
        val stroke: Int = 6
    ) : BackgroundSelectionMode()

    object None : BackgroundSelectionMode()
}
