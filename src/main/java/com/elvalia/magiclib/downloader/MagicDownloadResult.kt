package com.elvalia.magiclib.downloader

import android.graphics.Bitmap

/**
 * What a download of a styled image reports: its progress, then the image.
 */
sealed class MagicDownloadResult {

    /** [progress] from 0 to 100. */
    data class Downloading(val progress: Int) : MagicDownloadResult()

    data class Completed(val bitmap: Bitmap) : MagicDownloadResult()
}
