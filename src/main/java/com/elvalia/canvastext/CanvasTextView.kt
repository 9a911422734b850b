package com.elvalia.canvastext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

/**
 * A text layer: the texts the text tool drew, cut to where they stand, moved by
 * [DecorateView]'s matrix.
 */
class CanvasTextView(context: Context, val textBitmap: Bitmap) : DecorateView(context) {

    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    override val contentWidth get() = textBitmap.width.toFloat()
    override val contentHeight get() = textBitmap.height.toFloat()

    override fun drawContent(canvas: Canvas) {
        canvas.drawBitmap(textBitmap, 0f, 0f, paint)
    }

    /** Mirrors the text left to right in its place. */
    fun mirror() {
        data.canvasMatrix.preScale(-1f, 1f, contentWidth / 2, contentHeight / 2)
        invalidate()
    }
}
