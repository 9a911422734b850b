package com.elvalia.homepagelib.template.internal.ui.common

import androidx.annotation.DrawableRes
import com.elvalia.homepagelib.template.internal.downloader.FileDownloadState

/**
 * An image to show: an asset, a drawable resource, or a file downloaded from [File.mediaUri].
 */
sealed class MediaState {

    data class Asset(val assetPath: String) : MediaState()

    data class Resource(@DrawableRes val drawableRes: Int) : MediaState()

    /**
     * [fileDownloadState] is null until the download has started.
     */
    data class File(
        val mediaUri: String,
        val fileDownloadState: FileDownloadState? = null
    ) : MediaState()
}
