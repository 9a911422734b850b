/*
 * Edits stickers over a photo in view coordinates. photoMatrix fits and centres the photo, and
 * each placed sticker has its own matrix from bitmap pixels to view pixels, which every gesture
 * post-multiplies. getResultBitmap undoes photoMatrix to draw the same stickers at the photo's own
 * resolution, so the screen and the saved picture agree. Between touch events the view keeps the
 * last point, distance and angle, so each move applies only the change since the previous event.
 */
package com.elvalia.imagestickerlib.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * Shows the photo with the stickers put on it. A sticker is selected by touching it, moved with
 * one finger, scaled and rotated with two, and removed with the delete mark on its corner.
 */
class StickerEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * matrix maps the sticker bitmap's pixels to view pixels and is changed in place by gestures
     * and resizes.
     */
    private class PlacedSticker(val bitmap: Bitmap, val matrix: Matrix)

    /**
     * Stickers are drawn in list order, so later ones lie on top; hit tests search from the end to
     * find the topmost.
     */
    private val stickers = mutableListOf<PlacedSticker>()
    private var selected: PlacedSticker? = null
    private var photo: Bitmap? = null
    private val photoMatrix = Matrix()
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.WHITE
    }
    private val deletePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    /**
     * A 12 dp radius; the same value draws the mark and bounds its touch test, so the visible mark
     * is exactly the area that can be hit.
     */
    private val deleteRadius = 12 * resources.displayMetrics.density

    private var lastX = 0f
    private var lastY = 0f
    private var lastDistance = 0f
    private var lastAngle = 0f

    val stickerCount: Int
        get() = stickers.size

    fun setPhoto(bitmap: Bitmap) {
        photo = bitmap
        updatePhotoMatrix()
        invalidate()
    }

    /**
     * Puts [bitmap] in the middle of the photo, a third of its shown width wide, and selects it.
     */
    fun addSticker(bitmap: Bitmap) {
        val shown = shownPhotoRect()
        val size = shown.width() / 3f
        // With the photo shown 900 px wide, size is 300, so a 256 px sticker gets scale 300/256,
        // about 1.17. Its top-left is moved to the centre minus half the scaled size on each axis.
        val scale = size / bitmap.width
        val matrix = Matrix().apply {
            postScale(scale, scale)
            postTranslate(shown.centerX() - size / 2f, shown.centerY() - bitmap.height * scale / 2f)
        }
        PlacedSticker(bitmap, matrix).also {
            stickers += it
            selected = it
        }
        invalidate()
    }

    /**
     * The photo at its own size with the stickers drawn where they were put.
     */
    fun getResultBitmap(): Bitmap? {
        val source = photo ?: return null
        // The copy is mutable and ARGB_8888, so it can be drawn on without changing the bitmap
        // that was passed in.
        val result = source.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        // Stickers are placed in view pixels, so the canvas first maps back through the inverse of
        // photoMatrix. With the photo shown at scale 0.5, a sticker 100 px wide on screen is drawn
        // 200 px wide in the result.
        val viewToPhoto = Matrix().also { photoMatrix.invert(it) }
        canvas.concat(viewToPhoto)
        stickers.forEach { canvas.drawBitmap(it.bitmap, it.matrix, bitmapPaint) }
        return result
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val old = Matrix(photoMatrix)
        updatePhotoMatrix()
        // Stickers keep their place on the photo when the view changes size.
        val change = Matrix().also { old.invert(it) }.apply { postConcat(photoMatrix) }
        // The change is the old inverse followed by the new fit, so a point goes back to photo
        // pixels and then out to its new place on screen. When updatePhotoMatrix returns early,
        // the change is identity.
        stickers.forEach { it.matrix.postConcat(change) }
    }

    override fun onDraw(canvas: Canvas) {
        photo?.let { canvas.drawBitmap(it, photoMatrix, bitmapPaint) }
        stickers.forEach { canvas.drawBitmap(it.bitmap, it.matrix, bitmapPaint) }
        selected?.let { sticker ->
            val corners = corners(sticker)
            // corners holds four x,y pairs that go round the bitmap from its top-left. Joining
            // each corner to the next, wrapping after the fourth, outlines the sticker even when
            // it is rotated.
            for (i in 0 until 4) {
                val next = (i + 1) % 4
                canvas.drawLine(corners[i * 2], corners[i * 2 + 1], corners[next * 2], corners[next * 2 + 1], borderPaint)
            }
            // The delete mark sits on the bitmap's own top-left corner, which after a rotation may
            // be any corner on screen.
            canvas.drawCircle(corners[0], corners[1], deleteRadius, deletePaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val current = selected
                // A touch on the selected sticker's delete mark is handled before selection, so it
                // deletes even where the mark overlaps another sticker.
                if (current != null && isOnDeleteMark(current, event.x, event.y)) {
                    stickers.remove(current)
                    selected = null
                } else {
                    // lastOrNull picks the topmost sticker under the finger; a touch on empty
                    // space clears the selection.
                    selected = stickers.lastOrNull { contains(it, event.x, event.y) }
                }
                lastX = event.x
                lastY = event.y
                invalidate()
            }
            // Distance and angle are recorded only when the second finger lands, as the base for
            // the next move; a third finger doesn't reset them.
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                lastDistance = distance(event)
                lastAngle = angle(event)
            }
            MotionEvent.ACTION_MOVE -> {
                // With nothing selected the event is still consumed, so the view goes on receiving
                // the rest of the gesture.
                val sticker = selected ?: return true
                if (event.pointerCount >= 2) {
                    val distance = distance(event)
                    val angle = angle(event)
                    val midX = (event.getX(0) + event.getX(1)) / 2f
                    val midY = (event.getY(0) + event.getY(1)) / 2f
                    // The ratio of new to old finger distance scales the sticker about the
                    // fingers' midpoint: fingers going from 100 to 150 px apart grow it by 1.5. A
                    // previous distance of zero skips scaling so there is no division by zero.
                    if (lastDistance > 0f) sticker.matrix.postScale(distance / lastDistance, distance / lastDistance, midX, midY)
                    // The angle change rotates about the same midpoint. A jump across ±180 degrees
                    // gives a change near 360, which leaves the sticker facing the same way.
                    sticker.matrix.postRotate(angle - lastAngle, midX, midY)
                    lastDistance = distance
                    lastAngle = angle
                } else {
                    sticker.matrix.postTranslate(event.x - lastX, event.y - lastY)
                    lastX = event.x
                    lastY = event.y
                }
                invalidate()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // The finger that stays goes on moving the sticker from where it is.
                val remaining = if (event.actionIndex == 0) 1 else 0
                // lastDistance and lastAngle are left as they were; they are set again when a
                // second finger next lands.
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }
        }
        // Returning true for every event keeps the whole gesture stream coming to this view.
        return true
    }

    private fun updatePhotoMatrix() {
        val bitmap = photo ?: return
        // A view not yet laid out has zero size; the matrix is then left for onSizeChanged to set.
        if (width == 0 || height == 0) return
        // The smaller ratio keeps the whole photo visible. A 2000x1000 photo in a 1000x1000 view
        // gets scale 0.5 and is shifted 250 px down to centre it.
        val scale = min(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        photoMatrix.setScale(scale, scale)
        photoMatrix.postTranslate((width - bitmap.width * scale) / 2f, (height - bitmap.height * scale) / 2f)
    }

    private fun shownPhotoRect(): RectF {
        // Without a photo the whole view is used instead, so addSticker can still centre a
        // sticker.
        val bitmap = photo ?: return RectF(0f, 0f, width.toFloat(), height.toFloat())
        return RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()).also { photoMatrix.mapRect(it) }
    }

    private fun corners(sticker: PlacedSticker): FloatArray {
        val w = sticker.bitmap.width.toFloat()
        val h = sticker.bitmap.height.toFloat()
        return floatArrayOf(0f, 0f, w, 0f, w, h, 0f, h).also { sticker.matrix.mapPoints(it) }
    }

    private fun contains(sticker: PlacedSticker, x: Float, y: Float): Boolean {
        val point = floatArrayOf(x, y)
        // The touch point is mapped back into the sticker's bitmap pixels, so the test follows
        // rotation and scale. If the matrix can't be inverted, the new matrix stays identity.
        Matrix().also { sticker.matrix.invert(it) }.mapPoints(point)
        return point[0] in 0f..sticker.bitmap.width.toFloat() && point[1] in 0f..sticker.bitmap.height.toFloat()
    }

    private fun isOnDeleteMark(sticker: PlacedSticker, x: Float, y: Float): Boolean {
        val corners = corners(sticker)
        return hypot(x - corners[0], y - corners[1]) <= deleteRadius
    }

    /**
     * Only pointers 0 and 1 are used; the angle below is that of the line from the first finger to
     * the second, in degrees.
     */
    private fun distance(event: MotionEvent) = hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))

    private fun angle(event: MotionEvent) =
        Math.toDegrees(atan2((event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())).toFloat()
}
