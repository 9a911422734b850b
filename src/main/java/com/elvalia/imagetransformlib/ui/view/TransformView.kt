/*
 * Keeps a set of transform values, builds one Matrix from them in the picture's own pixels, and
 * uses that matrix both for the on-screen preview and for the exported bitmap. The setters and the
 * pinch and drag handlers change the values and call invalidate. onDraw first fits the picture
 * into the view with fitMatrix and then applies the transform. The transform values survive
 * through the saved instance state, but the bitmap does not.
 */
package com.elvalia.imagetransformlib.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.elvalia.imagetransformlib.ui.TransformationType
import kotlin.math.abs

/**
 * Shows the picture warped by a horizontal and a vertical perspective (each the picture's corners
 * moved, as fractions of its size, applied with Matrix.setPolyToPoly), then rotated, scaled by a
 * pinch and moved by a drag.
 */
class TransformView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * While null, nothing is drawn and touches are not consumed. It is not saved with the state,
     * so a recreated view draws nothing until setBitmap is called again.
     */
    private var bitmap: Bitmap? = null

    /**
     * Records which perspective setter ran last. transformMatrix applies both factor arrays
     * whatever this holds.
     */
    private var horizontalPers = TransformationType.HORIZONTAL
    /**
     * Target corners as fractions of the unit square, in UNIT_CORNERS order. Every setter builds a
     * fresh copy, so the shared constant is never edited.
     */
    private var horizontalFactors = UNIT_CORNERS.copyOf()
    private var verticalFactors = UNIT_CORNERS.copyOf()
    /**
     * Pinch zoom, kept between MIN_SCALE and MAX_SCALE and applied about the picture's centre.
     */
    private var scaleFactor = 1f
    /**
     * Drag offset in picture pixels. It is applied last, so it is neither rotated nor scaled.
     */
    private var translateX = 0f
    private var translateY = 0f
    private var rotateFactor = 0f

    /**
     * View-pixel position of the pointer that drives the drag, as of the last handled event.
     */
    private var lastX = 0f
    private var lastY = 0f

    /**
     * FILTER_BITMAP_FLAG smooths the bitmap when the matrix scales or warps it.
     */
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
    /**
     * Maps picture pixels into the view. It is rebuilt on every draw, so it follows size changes,
     * and onTouchEvent reads it to convert drag distances.
     */
    private val fitMatrix = Matrix()

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The detector reports the change since its last callback, so it multiplies the
            // running scale: 3.5 times 1.5 gives 5.25, which is clamped to 4.
            scaleFactor = (scaleFactor * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            invalidate()
            return true
        }
    })

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        invalidate()
    }

    /**
     * A positive degree turns the right edge away (it gets shorter), a negative one the left edge.
     */
    fun setHorizontalPerspective(degree: Float) {
        horizontalPers = TransformationType.HORIZONTAL
        // A degree of 45 gives an inset of 0.25. On a 400 by 300 picture, the top-right corner
        // moves down to (400, 75) and the bottom-right corner moves up to (400, 225).
        val inset = abs(degree) / PERSPECTIVE_DIVIDER
        // Starts from a fresh unit square, so each call replaces the last one. A degree of 0 takes
        // the else branch with an inset of 0, which leaves the square unchanged.
        horizontalFactors = UNIT_CORNERS.copyOf().apply {
            if (degree > 0) { this[3] += inset; this[5] -= inset } else { this[1] += inset; this[7] -= inset }
        }
        invalidate()
    }

    /**
     * A positive degree turns the bottom edge away, a negative one the top edge.
     */
    fun setVerticalPerspective(degree: Float) {
        horizontalPers = TransformationType.VERTICAL
        val inset = abs(degree) / PERSPECTIVE_DIVIDER
        // Indices 4 and 6 are the bottom corners' x, and 0 and 2 are the top corners' x. Both ends
        // of the edge move inwards by the inset.
        verticalFactors = UNIT_CORNERS.copyOf().apply {
            if (degree > 0) { this[6] += inset; this[4] -= inset } else { this[0] += inset; this[2] -= inset }
        }
        invalidate()
    }

    fun setRotationDegree(degree: Float) {
        rotateFactor = degree
        invalidate()
    }

    /** The transform matrix in the picture's own pixels. */
    private fun transformMatrix(width: Float, height: Float): Matrix {
        // The unit square scaled to the picture, for example 0,0 400,0 400,300 0,300. Each warp
        // maps these corners onto its own scaled factors.
        val corners = UNIT_CORNERS.scaled(width, height)
        val matrix = Matrix()
        // With four point pairs, setPolyToPoly builds a full perspective mapping that sends each
        // picture corner to its moved position.
        matrix.setPolyToPoly(corners, 0, horizontalFactors.scaled(width, height), 0, 4)
        // postConcat makes the vertical warp act on points the horizontal warp has already moved.
        matrix.postConcat(Matrix().apply { setPolyToPoly(corners, 0, verticalFactors.scaled(width, height), 0, 4) })
        // Each post step acts on the result so far: rotate, then scale, both about the centre, and
        // translate last.
        matrix.postRotate(rotateFactor, width / 2f, height / 2f)
        matrix.postScale(scaleFactor, scaleFactor, width / 2f, height / 2f)
        matrix.postTranslate(translateX, translateY)
        return matrix
    }

    /** The transformed picture at its own size, over black. */
    fun getResultBitmap(): Bitmap? {
        // Uses the same matrix at the picture's own size as onDraw, so the export matches the
        // preview. Uncovered areas stay black, and anything moved outside the picture's bounds is
        // cut off.
        val bitmap = bitmap ?: return null
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(Color.BLACK)
        canvas.drawBitmap(bitmap, transformMatrix(bitmap.width.toFloat(), bitmap.height.toFloat()), paint)
        return result
    }

    override fun onDraw(canvas: Canvas) {
        val bitmap = bitmap ?: return
        val bitmapRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        // CENTER scales uniformly and centres the picture. For example, a 400 by 300 picture in an
        // 800 by 800 view is scaled by 2 and shifted down 100.
        fitMatrix.setRectToRect(bitmapRect, RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
        // save and restore keep the fit and the clip from reaching later drawing.
        canvas.save()
        canvas.concat(fitMatrix)
        // Clipping in picture space limits the preview to the same frame that getResultBitmap
        // keeps.
        canvas.clipRect(bitmapRect)
        canvas.drawBitmap(bitmap, transformMatrix(bitmapRect.width(), bitmapRect.height()), paint)
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With a bitmap, every event is consumed so that the rest of the gesture keeps arriving.
        if (bitmap == null) return false
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // When one of two fingers lifts, the anchor moves to the other finger, so the next
                // move does not jump by the distance between them.
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                // Drags are in view pixels; the translation is kept in picture pixels.
                val fitScale = fitMatrix.mapRadius(1f).takeIf { it > 0f } ?: 1f
                // mapRadius(1) is the uniform fit scale (2 in the example above), so a 40-pixel
                // drag moves the picture 20 of its own pixels. The fallback of 1 avoids dividing
                // by zero while the view has no size.
                translateX += (event.x - lastX) / fitScale
                translateY += (event.y - lastY) / fitScale
                lastX = event.x
                lastY = event.y
                invalidate()
            }
        }
        return true
    }

    /**
     * Wraps View's own state and adds every transform value.
     */
    override fun onSaveInstanceState(): Parcelable = TransformViewState(super.onSaveInstanceState()!!).also {
        it.horizontalPers = horizontalPers
        it.horizontalFactors = horizontalFactors
        it.verticalFactors = verticalFactors
        it.scaleFactor = scaleFactor
        it.translateX = translateX
        it.translateY = translateY
        it.rotateFactor = rotateFactor
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state of any other type goes straight to View.
        if (state !is TransformViewState) return super.onRestoreInstanceState(state)
        super.onRestoreInstanceState(state.superState)
        horizontalPers = state.horizontalPers
        horizontalFactors = state.horizontalFactors
        verticalFactors = state.verticalFactors
        scaleFactor = state.scaleFactor
        translateX = state.translateX
        translateY = state.translateY
        rotateFactor = state.rotateFactor
        invalidate()
    }

    /**
     * Even indices are x and are multiplied by width; odd indices are y and are multiplied by
     * height. The result is a new array.
     */
    private fun FloatArray.scaled(width: Float, height: Float) =
        FloatArray(size) { this[it] * if (it % 2 == 0) width else height }

    private companion object {
        /** Top left, top right, bottom right, bottom left, as x, y pairs of the unit square. */
        val UNIT_CORNERS = floatArrayOf(0f, 0f, 1f, 0f, 1f, 1f, 0f, 1f)

        /** 30 degrees bring an edge in by a sixth of the picture from each end. */
        const val PERSPECTIVE_DIVIDER = 180f
        /**
         * The bounds act as factors of the fitted size.
         */
        const val MIN_SCALE = 0.5f
        const val MAX_SCALE = 4f
    }
}
