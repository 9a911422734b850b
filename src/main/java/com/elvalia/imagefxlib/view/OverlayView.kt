package com.elvalia.imagefxlib.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.elvalia.imagefxlib.japper.FXBlendMode
import com.elvalia.imagefxlib.japper.FXScaleType

/**
 * Shows the photo, centred and whole, with the chosen FX image blended over it at [fxAlpha].
 * [resultBitmap] draws the same at the photo's own size.
 */
class OverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val photoPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val fxPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    private var fxBitmap: Bitmap? = null
    private var fxScaleType = FXScaleType.FIT

    var photoBitmap: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }

    /** From 0 (no FX) to 1 (the FX at full strength). */
    var fxAlpha: Float = 1f
        set(value) {
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    /** While true, the photo shows without the FX, for comparing. */
    var isOriginalShown: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Lays [bitmap] over the photo, or takes the FX off with null.
     */
    fun setFx(bitmap: Bitmap?, blendMode: FXBlendMode, scaleType: FXScaleType) {
        fxBitmap = bitmap
        fxScaleType = scaleType
        fxPaint.xfermode = when (blendMode) {
            FXBlendMode.NORMAL -> null
            FXBlendMode.SCREEN -> PorterDuffXfermode(PorterDuff.Mode.SCREEN)
            FXBlendMode.ADD -> PorterDuffXfermode(PorterDuff.Mode.ADD)
        }
        invalidate()
    }

    val resultBitmap: Bitmap?
        get() {
            val photo = photoBitmap ?: return null
            val result = Bitmap.createBitmap(photo.width, photo.height, Bitmap.Config.ARGB_8888)
            drawPhotoWithFx(Canvas(result), photo, RectF(0f, 0f, photo.width.toFloat(), photo.height.toFloat()))
            return result
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val photo = photoBitmap ?: return
        drawPhotoWithFx(canvas, photo, fitRect(photo, width.toFloat(), height.toFloat(), fill = false))
    }

    private fun drawPhotoWithFx(canvas: Canvas, photo: Bitmap, photoRect: RectF) {
        // A layer of the photo's bounds, so the blend mixes the FX with the photo alone.
        val layer = canvas.saveLayer(photoRect, null)
        canvas.clipRect(photoRect)
        canvas.drawBitmap(photo, null, photoRect, photoPaint)
        val fx = fxBitmap
        if (fx != null && !isOriginalShown) {
            fxPaint.alpha = (fxAlpha * 255).toInt()
            val fxRect = fitRect(fx, photoRect.width(), photoRect.height(), fill = fxScaleType == FXScaleType.FILL)
            fxRect.offset(photoRect.left, photoRect.top)
            canvas.drawBitmap(fx, null, fxRect, fxPaint)
        }
        canvas.restoreToCount(layer)
    }

    /**
     * The bitmap's rectangle centred in width x height, whole inside it or, with [fill], covering it.
     */
    private fun fitRect(bitmap: Bitmap, width: Float, height: Float, fill: Boolean): RectF {
        val scaleX = width / bitmap.width
        val scaleY = height / bitmap.height
        val scale = if (fill) maxOf(scaleX, scaleY) else minOf(scaleX, scaleY)
        val scaledWidth = bitmap.width * scale
        val scaledHeight = bitmap.height * scale
        val left = (width - scaledWidth) / 2
        val top = (height - scaledHeight) / 2
        return RectF(left, top, left + scaledWidth, top + scaledHeight)
    }
}
