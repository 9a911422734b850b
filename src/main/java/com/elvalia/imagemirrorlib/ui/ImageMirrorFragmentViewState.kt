package com.elvalia.imagemirrorlib.ui

import android.view.View

/**
 * "None" shows the original picture; any other preset shows the mirror view.
 */
data class ImageMirrorFragmentViewState(val mirrorItem: MirrorItem) {

    fun originalImageVisibility(): Int = if (mirrorItem == MirrorItem.NONE) View.VISIBLE else View.INVISIBLE

    fun mirrorImageVisibility(): Int = if (mirrorItem == MirrorItem.NONE) View.INVISIBLE else View.VISIBLE
}
