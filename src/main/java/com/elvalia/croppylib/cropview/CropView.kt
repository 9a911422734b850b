/*
 * Draws a picture fitted and centred in the view, dims everything outside the crop rectangle, and
 * edits that rectangle by touch or by typed sizes. Two coordinate spaces meet here. cropRect and
 * bitmapRect are in pixels of the turned picture; drawMatrix maps them onto the view, and
 * inverseMatrix maps touches back. Changes of picture, flip, rotation, ratio, size or drag end in
 * onCropRectChanged, which redraws and tells the listener.
 */
package com.elvalia.croppylib.cropview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import com.elvalia.croppylib.data.CroppedData
import com.elvalia.croppylib.data.ModifyState
import com.elvalia.croprectlib.util.util.min
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Shows the picture with a crop rectangle over it. The rectangle keeps the chosen [AspectRatio],
 * is moved by dragging inside it and resized by dragging a corner. Flips and rotation turn the
 * picture itself; the rectangle is held in the pixels of the turned picture.
 */
class CropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Kept as given, so each flip or rotation is rebuilt from it rather than from an already
     * turned copy.
     */
    private var sourceBitmap: Bitmap? = null

    /** The source with the flips and the rotation applied. */
    private var bitmap: Bitmap? = null

    /**
     * rotate keeps this at 0, 90, 180 or 270.
     */
    private var rotationDegrees = 0
    private var flippedHorizontally = false
    private var flippedVertically = false
    private var aspectRatio = AspectRatio.FREE

    /**
     * cropRect is in pixels of the turned picture and is edited by touches and by the size
     * setters. bitmapRect is that picture's full 0,0,w,h.
     */
    private val cropRect = RectF()
    private val bitmapRect = RectF()
    /**
     * drawMatrix maps picture pixels to view pixels and inverseMatrix maps back. updateDrawMatrix
     * rebuilds both.
     */
    private val drawMatrix = Matrix()
    private val inverseMatrix = Matrix()
    /**
     * Reused buffer for cropRect in view pixels, refilled by onDraw and touchModeAt before each
     * use.
     */
    private val viewCropRect = RectF()

    /**
     * One of the TOUCH_ constants, chosen on ACTION_DOWN and held for the rest of the gesture.
     */
    private var touchMode = TOUCH_NONE
    /**
     * Last finger position in picture pixels, so each move offsets the rectangle by the
     * difference.
     */
    private var lastX = 0f
    private var lastY = 0f

    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val dimPaint = Paint().apply { color = Color.argb(150, 0, 0, 0) }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2f * resources.displayMetrics.density
    }
    /**
     * Corner grab distance in view pixels (24 dp), so it stays the same size on screen at any
     * picture scale.
     */
    private val touchRadius = 24f * resources.displayMetrics.density

    /** Told of every change of the crop rectangle, in picture pixels. */
    var cropRectChangedListener: ((RectF) -> Unit)? = null

    /**
     * Clears the turns so a new picture starts upright, then builds it and resets the rectangle.
     */
    fun setBitmap(bitmap: Bitmap) {
        sourceBitmap = bitmap
        rotationDegrees = 0
        flippedHorizontally = false
        flippedVertically = false
        updateBitmap()
    }

    fun setAspectRatio(aspectRatio: AspectRatio) {
        this.aspectRatio = aspectRatio
        // The rectangle starts over at the largest one for the new ratio instead of being
        // reshaped.
        resetCropRect()
    }

    /** The flips mirror the rectangle with the picture. */
    fun flipHorizontally() {
        flippedHorizontally = !flippedHorizontally
        // Copied before updateBitmap, because that resets cropRect; the mirror is then taken from
        // the copy. In a picture 1000 wide, a rectangle from 100 to 300 becomes one from 700 to
        // 900.
        val crop = RectF(cropRect)
        updateBitmap()
        cropRect.set(bitmapRect.width() - crop.right, crop.top, bitmapRect.width() - crop.left, crop.bottom)
        onCropRectChanged()
    }

    fun flipVertically() {
        flippedVertically = !flippedVertically
        val crop = RectF(cropRect)
        updateBitmap()
        cropRect.set(crop.left, bitmapRect.height() - crop.bottom, crop.right, bitmapRect.height() - crop.top)
        onCropRectChanged()
    }

    /** Turns the picture a quarter clockwise; the rectangle starts again at the largest one. */
    fun rotate() {
        // A quarter turn swaps the picture's sides, so updateBitmap rebuilds bitmapRect and resets
        // the rectangle.
        rotationDegrees = (rotationDegrees + 90) % 360
        updateBitmap()
    }

    /** Sets the width in pixels; with a fixed ratio the height follows. Both stay in the picture. */
    fun setCropWidth(width: Int) {
        // r = aspectRatio.ratio(1f) is used as width over height. If newWidth is 900 with r = 1 on
        // a picture 800 high, newHeight 900 exceeds 800, so both sides become 800.
        var newWidth = min(width.toFloat(), bitmapRect.width())
        var newHeight = if (aspectRatio.isFree()) cropRect.height() else newWidth / aspectRatio.ratio(1f)
        if (newHeight > bitmapRect.height()) {
            newHeight = bitmapRect.height()
            newWidth = newHeight * aspectRatio.ratio(1f)
        }
        setCropSize(newWidth, newHeight)
    }

    /**
     * Same as setCropWidth with the sides swapped: the height is limited first and the width
     * follows the ratio.
     */
    fun setCropHeight(height: Int) {
        var newHeight = min(height.toFloat(), bitmapRect.height())
        var newWidth = if (aspectRatio.isFree()) cropRect.width() else newHeight * aspectRatio.ratio(1f)
        if (newWidth > bitmapRect.width()) {
            newWidth = bitmapRect.width()
            newHeight = newWidth / aspectRatio.ratio(1f)
        }
        setCropSize(newWidth, newHeight)
    }

    /**
     * A copy, so callers cannot move the rectangle.
     */
    fun getCropRect() = RectF(cropRect)

    /**
     * The turned picture cut to the rectangle. It is UNMODIFIED only when nothing was turned and
     * the rectangle covers the whole picture.
     */
    fun getCroppedData(): CroppedData {
        // Throws when no picture has been set.
        val bitmap = requireNotNull(bitmap)
        val rect = Rect()
        // Rounded to whole pixels and cut to the picture's bounds, so createBitmap gets a region
        // that lies inside the bitmap.
        cropRect.round(rect)
        rect.intersect(0, 0, bitmap.width, bitmap.height)
        val unmodified = rotationDegrees == 0 && !flippedHorizontally && !flippedVertically &&
            rect == Rect(0, 0, bitmap.width, bitmap.height)
        val cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height())
        return CroppedData(
            cropped,
            if (unmodified) ModifyState.UNMODIFIED else ModifyState.MODIFIED,
            RectF(rect)
        )
    }

    private fun updateBitmap() {
        // Does nothing until a picture is set.
        val source = sourceBitmap ?: return
        val matrix = Matrix().apply {
            // Flips are applied before the rotation: with both set, the picture is mirrored in its
            // own axes and then turned.
            postScale(if (flippedHorizontally) -1f else 1f, if (flippedVertically) -1f else 1f)
            postRotate(rotationDegrees.toFloat())
        }
        // With no turn the source itself is used without a copy. Otherwise a turned copy is drawn
        // with filtering.
        bitmap = if (matrix.isIdentity) source else Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        bitmapRect.set(0f, 0f, bitmap!!.width.toFloat(), bitmap!!.height.toFloat())
        updateDrawMatrix()
        // The rectangle starts over because the picture's size may have changed.
        resetCropRect()
    }

    /** The largest rectangle of the ratio, centred in the picture. */
    private fun resetCropRect() {
        if (bitmap == null) return
        // aspectRatio.ratio gets the picture's own width over height as its argument. The width is
        // min of the picture's width and the width that the picture's height allows at that ratio,
        // and the height follows from it.
        val ratio = aspectRatio.ratio(bitmapRect.width() / bitmapRect.height())
        val width = min(bitmapRect.width(), bitmapRect.height() * ratio)
        val height = width / ratio
        cropRect.set(0f, 0f, width, height)
        cropRect.offset(bitmapRect.centerX() - cropRect.centerX(), bitmapRect.centerY() - cropRect.centerY())
        onCropRectChanged()
    }

    private fun setCropSize(width: Float, height: Float) {
        // Resizes about the current centre, then pushes the rectangle back inside the picture.
        val centerX = cropRect.centerX()
        val centerY = cropRect.centerY()
        cropRect.set(centerX - width / 2f, centerY - height / 2f, centerX + width / 2f, centerY + height / 2f)
        keepInside()
        onCropRectChanged()
    }

    private fun keepInside() {
        // Shifts by however far each edge overhangs the picture. For a picture 0 to 1000 wide and
        // a rectangle from -50 to 150, dx = 50 + 0, giving 0 to 200.
        cropRect.offset(
            maxOf(0f, bitmapRect.left - cropRect.left) + minOf(0f, bitmapRect.right - cropRect.right),
            maxOf(0f, bitmapRect.top - cropRect.top) + minOf(0f, bitmapRect.bottom - cropRect.bottom)
        )
    }

    private fun onCropRectChanged() {
        invalidate()
        // The listener gets a copy.
        cropRectChangedListener?.invoke(RectF(cropRect))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateDrawMatrix()
    }

    private fun updateDrawMatrix() {
        // Waits for both a picture and a laid-out size. onSizeChanged and updateBitmap call it
        // again when either one arrives.
        if (bitmap == null || width == 0 || height == 0) return
        // Fits and centres the picture: one scale for both axes, then the leftover space is split
        // evenly on each side.
        val scale = min(width / bitmapRect.width(), height / bitmapRect.height())
        drawMatrix.setScale(scale, scale)
        drawMatrix.postTranslate((width - bitmapRect.width() * scale) / 2f, (height - bitmapRect.height() * scale) / 2f)
        // Used by onTouchEvent to take touches from view pixels to picture pixels.
        drawMatrix.invert(inverseMatrix)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val bitmap = bitmap ?: return
        canvas.drawBitmap(bitmap, drawMatrix, bitmapPaint)
        val viewBitmapRect = RectF()
        drawMatrix.mapRect(viewBitmapRect, bitmapRect)
        drawMatrix.mapRect(viewCropRect, cropRect)
        // Four dim bands: full width above and below the crop, then left and right between its top
        // and bottom, so no two bands overlap.
        canvas.drawRect(viewBitmapRect.left, viewBitmapRect.top, viewBitmapRect.right, viewCropRect.top, dimPaint)
        canvas.drawRect(viewBitmapRect.left, viewCropRect.bottom, viewBitmapRect.right, viewBitmapRect.bottom, dimPaint)
        canvas.drawRect(viewBitmapRect.left, viewCropRect.top, viewCropRect.left, viewCropRect.bottom, dimPaint)
        canvas.drawRect(viewCropRect.right, viewCropRect.top, viewBitmapRect.right, viewCropRect.bottom, dimPaint)
        canvas.drawRect(viewCropRect, borderPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (bitmap == null) return false
        val point = floatArrayOf(event.x, event.y)
        // The point is now in picture pixels. The raw event.x and event.y still go to touchModeAt,
        // which works in view pixels.
        inverseMatrix.mapPoints(point)
        val (x, y) = point
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchMode = touchModeAt(event.x, event.y)
                lastX = x
                lastY = y
                // Claims the gesture only when it starts on the rectangle or on a corner.
                // Returning false on ACTION_DOWN means the view gets no further events of that
                // gesture.
                return touchMode != TOUCH_NONE
            }
            MotionEvent.ACTION_MOVE -> {
                if (touchMode == TOUCH_MOVE) {
                    // A drag moves by the finger's change in picture pixels, and keepInside then
                    // pushes the rectangle back inside.
                    cropRect.offset(x - lastX, y - lastY)
                    keepInside()
                } else if (touchMode != TOUCH_NONE) {
                    resizeCorner(x, y)
                }
                lastX = x
                lastY = y
                onCropRectChanged()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchMode = TOUCH_NONE
        }
        return true
    }

    private fun touchModeAt(viewX: Float, viewY: Float): Int {
        drawMatrix.mapRect(viewCropRect, cropRect)
        val corners = listOf(
            viewCropRect.left to viewCropRect.top, viewCropRect.right to viewCropRect.top,
            viewCropRect.left to viewCropRect.bottom, viewCropRect.right to viewCropRect.bottom
        )
        // Corners are tested before the inside, so a touch near a corner resizes even when it
        // falls inside the rectangle. Index 0 to 3 added to TOUCH_CORNER_TOP_LEFT gives the four
        // corner constants in the listed order.
        corners.forEachIndexed { index, (cornerX, cornerY) ->
            if (abs(viewX - cornerX) < touchRadius && abs(viewY - cornerY) < touchRadius) return TOUCH_CORNER_TOP_LEFT + index
        }
        return if (viewCropRect.contains(viewX, viewY)) TOUCH_MOVE else TOUCH_NONE
    }

    /** The corner follows the finger; the opposite corner stays. */
    private fun resizeCorner(x: Float, y: Float) {
        val left = touchMode == TOUCH_CORNER_TOP_LEFT || touchMode == TOUCH_CORNER_BOTTOM_LEFT
        val top = touchMode == TOUCH_CORNER_TOP_LEFT || touchMode == TOUCH_CORNER_TOP_RIGHT
        // The anchor is the opposite corner. Dragging top-left with the rectangle ending at (600,
        // 500) and the finger at (450, 380) gives width 150 and height 120, so the rectangle
        // becomes 450,380 to 600,500.
        val anchorX = if (left) cropRect.right else cropRect.left
        val anchorY = if (top) cropRect.bottom else cropRect.top
        // This is the room from the anchor to the picture edge on the dragged side. Because abs is
        // used, the finger may cross the anchor, but the rectangle still grows away from it.
        val maxWidth = if (left) anchorX else bitmapRect.width() - anchorX
        val maxHeight = if (top) anchorY else bitmapRect.height() - anchorY
        // maxOf keeps the upper bound at least MIN_SIZE, so coerceIn never gets an empty range.
        var width = abs(x - anchorX).coerceIn(MIN_SIZE, maxOf(MIN_SIZE, maxWidth))
        var height = abs(y - anchorY).coerceIn(MIN_SIZE, maxOf(MIN_SIZE, maxHeight))
        // With a fixed ratio the width leads. If the derived height has no room, the height is
        // capped and the width is recomputed.
        if (!aspectRatio.isFree()) {
            val ratio = aspectRatio.ratio(1f)
            height = width / ratio
            if (height > maxHeight) {
                height = maxHeight
                width = height * ratio
            }
        }
        cropRect.set(
            if (left) anchorX - width else anchorX, if (top) anchorY - height else anchorY,
            if (left) anchorX else anchorX + width, if (top) anchorY else anchorY + height
        )
    }

    private companion object {
        const val TOUCH_NONE = 0
        const val TOUCH_MOVE = 1
        const val TOUCH_CORNER_TOP_LEFT = 2
        const val TOUCH_CORNER_TOP_RIGHT = 3
        const val TOUCH_CORNER_BOTTOM_LEFT = 4
        const val TOUCH_CORNER_BOTTOM_RIGHT = 5
        /**
         * Smallest side, in picture pixels, while a corner is dragged.
         */
        const val MIN_SIZE = 16f
    }
}
