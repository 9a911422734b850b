package com.elvalia.homepagelib.template.internal.utils.extensions

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import coil.request.ImageResult
import com.elvalia.homepagelib.template.internal.downloader.FileDownloadState
import com.elvalia.homepagelib.template.internal.ui.common.MediaState
import java.io.File

/**
 * What coil loads for this media: the asset, the drawable, or the downloaded file; null while a
 * file is not downloaded yet.
 */
internal fun MediaState.coilData(): Any? = when (this) {
    is MediaState.Asset -> Uri.parse("file:///android_asset/$assetPath")
    is MediaState.Resource -> drawableRes
    is MediaState.File -> (fileDownloadState as? FileDownloadState.Completed)?.let { File(it.downloadedFilePath) }
}

/**
 * Loads this media with coil; a file not yet downloaded gives an error result. Bitmaps are kept in
 * software, so views can draw them themselves.
 */
suspend fun MediaState.loadWithCoil(context: Context): ImageResult {
    val request = ImageRequest.Builder(context)
        .data(coilData())
        .allowHardware(false)
        .build()
    return context.imageLoader.execute(request)
}

/**
 * Shows this media in [imageView]; a file not yet downloaded leaves it empty.
 */
fun MediaState.loadInto(imageView: ImageView) {
    imageView.load(coilData()) { allowHardware(false) }
}
