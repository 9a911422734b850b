/*
 * Loads bitmaps into image views with a two-pass decode on the IO dispatcher, then sets each
 * result on the main thread. Each load stores its Job in the view's tag, so the next load for that
 * view cancels it. cancelAll stops pending loads while the scope stays usable.
 */
package com.elvalia.gallerylib.ui.common.image

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Decodes media previews off the main thread, downsampled by powers of two to about [sizePx].
 * A view bound again drops its older load, so a recycled cell never shows a stale image.
 */
internal class ThumbnailLoader(private val sizePx: Int) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun load(imageView: ImageView, uri: Uri) {
        (imageView.tag as? Job)?.cancel()
        imageView.setImageDrawable(null)
        val resolver = imageView.context.contentResolver
        imageView.tag = scope.launch {
            // A failed decode becomes null, which leaves the view empty. If the load was cancelled
            // meanwhile, withContext throws on return and no bitmap is set.
            val bitmap = withContext(Dispatchers.IO) { runCatching { decode(resolver, uri) }.getOrNull() }
            imageView.setImageBitmap(bitmap)
        }
    }

    fun cancelAll() = scope.coroutineContext.cancelChildren()

    private fun decode(resolver: ContentResolver, uri: Uri): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sampleSize = 1
        // Example with sizePx 300 and a 4000x3000 photo: a sample size of 2 gives 2000x1500, 4
        // gives 1000x750 and 8 gives 500x375. 16 would give 250, which is below 300, so the sample
        // size stays at 8. If the bounds pass fails, the width is -1 and the image is not
        // downsampled.
        while (bounds.outWidth / (sampleSize * 2) >= sizePx && bounds.outHeight / (sampleSize * 2) >= sizePx) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        return resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }
}
