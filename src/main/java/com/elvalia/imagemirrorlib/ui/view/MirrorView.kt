/*
 * Renders the mirrored picture once per change and draws it scaled to fit the view. Either setter
 * rebuilds [resultBitmap] from the current picture and preset through createMirrorBitmap. For NONE
 * that method returns the picture itself. For any other preset it paints each MirrorPart, clipped
 * to its region, onto a new black bitmap of the picture's size.
 */
package com.elvalia.imagemirrorlib.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.elvalia.imagemirrorlib.ui.MirrorItem
import com.elvalia.imagemirrorlib.ui.MirrorPart

/**
 * Shows the picture mirrored by the chosen [MirrorItem], fitted in the view.
 */
class MirrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var bitmap: Bitmap? = null

    private var mirrorItem = MirrorItem.NONE

    /** The mirrored picture at the picture's own size. */
    var resultBitmap: Bitmap? = null
        private set

    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val drawMatrix = Matrix()

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        update()
    }

    fun setMirrorItem(mirrorItem: MirrorItem) {
        this.mirrorItem = mirrorItem
        update()
    }

    private fun update() {
        // Until a picture is set the result stays null, and onDraw draws nothing.
        resultBitmap = bitmap?.let { createMirrorBitmap(it, mirrorItem) }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val result = resultBitmap ?: return
        // Fits the result inside the view, keeping its aspect and centring it. For example, a
        // 1000×500 result in a 300×300 view is scaled by 0.3 to 300×150 and moved down by 75.
        drawMatrix.setRectToRect(
            RectF(0f, 0f, result.width.toFloat(), result.height.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        canvas.drawBitmap(result, drawMatrix, paint)
    }

    companion object {

        /** "None" gives the picture itself. */
        fun createMirrorBitmap(bitmap: Bitmap, mirrorItem: MirrorItem): Bitmap {
            if (mirrorItem.parts.isEmpty()) return bitmap
            val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            // Black fills whatever the parts leave uncovered, such as the corners beside a folded
            // half's trapezoid.
            canvas.drawColor(Color.BLACK)
            val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
            mirrorItem.parts.forEach { drawPart(canvas, bitmap, it, paint) }
            return result
        }

        private fun drawPart(canvas: Canvas, bitmap: Bitmap, part: MirrorPart, paint: Paint) {
            val width = bitmap.width.toFloat()
            val height = bitmap.height.toFloat()
            val clip = RectF(part.clip.left * width, part.clip.top * height, part.clip.right * width, part.clip.bottom * height)
            val matrix = Matrix()
            // Flips about the picture's centre. With flipX on a 1000 px wide picture, a pixel at
            // x=200 lands at x=800, so the left half is what fills the clipped right half.
            matrix.setScale(if (part.flipX) -1f else 1f, if (part.flipY) -1f else 1f, width / 2f, height / 2f)
            // The fold is concatenated after the flip, so it bends the already mirrored half
            // inside its region.
            if (part.perspective > 0f) matrix.postConcat(foldMatrix(clip, part, width, height))
            canvas.save()
            canvas.clipRect(clip)
            canvas.drawBitmap(bitmap, matrix, paint)
            canvas.restore()
        }

        /** Maps the region onto a trapezoid whose outer edge is shorter, with Matrix.setPolyToPoly. */
        private fun foldMatrix(clip: RectF, part: MirrorPart, width: Float, height: Float): Matrix {
            val src = floatArrayOf(clip.left, clip.top, clip.right, clip.top, clip.right, clip.bottom, clip.left, clip.bottom)
            val dst = src.copyOf()
            if (part.flipX) {
                // The outer edge shrinks by twice the inset. A half 800 px high with perspective
                // 0.15 gets an inset of 120, which leaves an outer edge of 560.
                val inset = part.perspective * clip.height()
                // Corners 1 and 2 are on the right edge, 0 and 3 on the left.
                val outer = if (clip.right >= width) intArrayOf(1, 2) else intArrayOf(0, 3)
                dst[outer[0] * 2 + 1] += inset
                dst[outer[1] * 2 + 1] -= inset
            } else if (part.flipY) {
                val inset = part.perspective * clip.width()
                // Corners 2 and 3 are on the bottom edge, 0 and 1 on the top.
                val outer = if (clip.bottom >= height) intArrayOf(3, 2) else intArrayOf(0, 1)
                dst[outer[0] * 2] += inset
                dst[outer[1] * 2] -= inset
            }
            return Matrix().apply { setPolyToPoly(src, 0, dst, 0, 4) }
        }
    }
}
