package com.elvalia.texteditorlib.ui.fragment

import android.graphics.Bitmap

/**
 * The photo the text goes on: still loading, not loadable, or ready with the path of its file.
 */
sealed class BitmapState {

    object Loading : BitmapState()

    object Error : BitmapState()

    data class Created(val bitmap: Bitmap, val path: String?) : BitmapState()

    val cachePath: String?
        get() = (this as? Created)?.path
}
