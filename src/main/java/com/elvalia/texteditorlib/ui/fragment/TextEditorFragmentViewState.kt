package com.elvalia.texteditorlib.ui.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat

import com.elvalia.common_libs.CommonLibrary
import com.elvalia.texteditorlib.R

/**
 * The apply button and the watermark: a text styled with a pro font or colour needs the pro
 * subscription, so while the app is not pro the button asks to unlock and the preview shows the
 * watermark.
 */
data class TextEditorFragmentViewState(val isProStyle: Boolean = false) {

    private fun isLocked(context: Context) = isProStyle && !CommonLibrary.isAppPro(context)

    fun getApplyButtonBackground(context: Context): Drawable? = ContextCompat.getDrawable(
        context,
        if (isLocked(context)) R.drawable.texteditorlib_bg_apply_pro else R.drawable.texteditorlib_bg_apply
    )

    fun getApplyButtonIcon(context: Context): Int =
        if (isLocked(context)) R.drawable.texteditorlib_ic_pro else R.drawable.texteditorlib_ic_apply

    fun shouldShowRewardedAd(context: Context): Boolean = isLocked(context)

    fun getApplyButtonText(context: Context): CharSequence =
        context.getString(if (isLocked(context)) R.string.texteditorlib_unlock else R.string.texteditorlib_apply)

    fun getWatermarkVisibility(context: Context): Int = if (isLocked(context)) View.VISIBLE else View.GONE
}
