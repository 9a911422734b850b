package com.elvalia.magiclib.ui.magic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Shows the photo, centred and whole, with the styled image over it at [magicAlpha], blended by
 * [blendMode] (null draws it as it is). [resultBitmap] draws the same at the photo's own size.
 */
class MagicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val photoPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val magicPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    var photoBitmap: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }

    /** The styled image, or null for the photo alone. */
    var magicBitmap: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }

    /** From 0 (the photo) to 1 (the styled image at full strength). */
    var magicAlpha: Float = 1f
        set(value) {
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    var blendMode: PorterDuff.Mode? = null
        set(value) {
            field = value
            magicPaint.xfermode = value?.let { PorterDuffXfermode(it) }
            invalidate()
        }

    val resultBitmap: Bitmap?
        get() {
            val photo = photoBitmap ?: return null
            val result = Bitmap.createBitmap(photo.width, photo.height, Bitmap.Config.ARGB_8888)
            draw(Canvas(result), photo, RectF(0f, 0f, photo.width.toFloat(), photo.height.toFloat()))
            return result
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val photo = photoBitmap ?: return
        val scale = minOf(width.toFloat() / photo.width, height.toFloat() / photo.height)
        val left = (width - photo.width * scale) / 2
        val top = (height - photo.height * scale) / 2
        draw(canvas, photo, RectF(left, top, left + photo.width * scale, top + photo.height * scale))
    }

    private fun draw(canvas: Canvas, photo: Bitmap, photoRect: RectF) {
        // A layer of the photo's bounds, so the blend mixes the styled image with the photo alone.
        val layer = canvas.saveLayer(photoRect, null)
        canvas.drawBitmap(photo, null, photoRect, photoPaint)
        magicBitmap?.let {
            magicPaint.alpha = (magicAlpha * 255).toInt()
            canvas.drawBitmap(it, null, photoRect, magicPaint)
        }
        canvas.restoreToCount(layer)
    }
}
