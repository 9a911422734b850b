package com.elvalia.portraitlib.view.portrait

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.elvalia.portraitlib.view.portrait.japper.PortraitColor
import com.elvalia.portraitlib.view.portrait.japper.PortraitGradient
import com.elvalia.portraitlib.view.portrait.selection.color.PortraitColors

/**
 * Draws the portrait effect: the background gradient over the whole photo, the chosen item's
 * shape stretched over it in the portrait gradient, and the person cut out of the photo in front.
 * With no shape, or before the person is cut out, the photo shows as it is.
 */
class PortraitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var photo: Bitmap? = null
        set(value) { field = value; invalidate() }

    /** Opaque where the person is. */
    var personMask: Bitmap? = null
        set(value) { field = value; invalidate() }

    var shape: Bitmap? = null
        set(value) { field = value; invalidate() }

    var portraitColor: PortraitColor = PortraitColors.portraitColors.first()
        set(value) { field = value; invalidate() }

    fun getResultBitmap(): Bitmap? {
        val photo = photo ?: return null
        val shape = shape
        val personMask = personMask
        if (shape == null || personMask == null) return photo
        val result = Bitmap.createBitmap(photo.width, photo.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val rect = RectF(0f, 0f, photo.width.toFloat(), photo.height.toFloat())
        canvas.drawRect(rect, gradientPaint(portraitColor.backgroundGradient, rect))
        drawMasked(canvas, rect, shape, gradientPaint(portraitColor.portraitGradient, rect), null)
        drawMasked(canvas, rect, personMask, Paint(Paint.ANTI_ALIAS_FLAG), photo)
        return result
    }

    /** Draws [paint]'s colours, or [content], where [mask] is opaque. */
    private fun drawMasked(canvas: Canvas, rect: RectF, mask: Bitmap, paint: Paint, content: Bitmap?) {
        val layer = canvas.saveLayer(rect, null)
        canvas.drawBitmap(mask, null, rect, Paint(Paint.FILTER_BITMAP_FLAG))
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        if (content != null) canvas.drawBitmap(content, null, rect, paint) else canvas.drawRect(rect, paint)
        canvas.restoreToCount(layer)
    }

    /** A linear gradient across [rect] at the gradient's angle, counter-clockwise from left to right. */
    private fun gradientPaint(gradient: PortraitGradient, rect: RectF): Paint {
        val radians = Math.toRadians(gradient.angle.toDouble())
        val halfX = (Math.cos(radians) * rect.width() / 2).toFloat()
        val halfY = (-Math.sin(radians) * rect.height() / 2).toFloat()
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = LinearGradient(
                rect.centerX() - halfX, rect.centerY() - halfY, rect.centerX() + halfX, rect.centerY() + halfY,
                gradient.colorInts(), null, Shader.TileMode.CLAMP
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        val result = getResultBitmap() ?: return
        val matrix = Matrix().apply {
            setRectToRect(
                RectF(0f, 0f, result.width.toFloat(), result.height.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                Matrix.ScaleToFit.CENTER
            )
        }
        canvas.drawBitmap(result, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
    }
}
