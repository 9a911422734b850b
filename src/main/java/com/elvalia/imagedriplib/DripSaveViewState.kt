package com.elvalia.imagedriplib

import android.graphics.Bitmap
import android.view.View
import com.elvalia.android_core.data.Status

/**
 * The result bitmap being built on apply; null before apply.
 */
data class DripSaveViewState(val saveResult: Resource<Bitmap>?) {

    fun getLoadingVisibility(): Int =
        if (saveResult?.status == Status.LOADING) View.VISIBLE else View.GONE
}
