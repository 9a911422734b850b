package com.elvalia.imagefitlib

import android.content.Context
import android.view.View
import com.elvalia.common_libs.PhUtilsKt

/**
 * The app bar's pro button shows while a pro background is picked and nothing is bought.
 */
data class ImageFitFragmentViewState(val isProBackgroundSelected: Boolean) {

    fun isProLocked() = isProBackgroundSelected && !PhUtilsKt.hasActivePurchase()

    @Suppress("UNUSED_PARAMETER")
    fun shouldShowPro(context: Context) = if (isProLocked()) View.VISIBLE else View.GONE
}
