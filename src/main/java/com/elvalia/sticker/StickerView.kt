/*
 * Draws a bitmap sticker for DecorateView, reporting the bitmap's size in pixels as the size of
 * the content.
 */
package com.elvalia.sticker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.elvalia.canvastext.DecorateView

/**
 * A sticker layer: its bitmap, moved by [DecorateView]'s matrix.
 */
class StickerView(context: Context, val stickerBitmap: Bitmap) : DecorateView(context) {

    /**
     * Bitmap filtering smooths the image when the canvas transform scales or rotates it.
     */
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    override val contentWidth get() = stickerBitmap.width.toFloat()
    override val contentHeight get() = stickerBitmap.height.toFloat()

    override fun drawContent(canvas: Canvas) {
        // Drawn at the origin at its full pixel size, so any placement comes from the canvas
        // transform.
        canvas.drawBitmap(stickerBitmap, 0f, 0f, paint)
    }
}
