package com.elvalia.magiclib.ui.download

import android.content.Context
import android.view.View
import com.elvalia.magiclib.R

/**
 * The download of a styled image: its [progress] (0 to 100) while it runs, the error icon and the
 * retry button once it failed.
 */
data class ImageDownloadDialogViewState(val progress: Int, val isError: Boolean) {

    fun getProgressVisibility(): Int = if (isError) View.GONE else View.VISIBLE

    fun getErrorVisibility(): Int = if (isError) View.VISIBLE else View.GONE

    fun getProgressText(): String = "$progress%"

    fun getDescription(context: Context): String =
        context.getString(if (isError) R.string.magiclib_download_error else R.string.magiclib_downloading)
}
