/*
 * Every setter stores its bitmap and calls compose, which rebuilds the whole result at the photo's
 * size. onDraw only fits that result into the view and records the fit in drawMatrix. Gestures
 * edit userMatrix, which applies after the mask image's centre-crop, so it works in photo pixels.
 * Touch points and drag distances are turned from view into photo pixels through the inverse of
 * drawMatrix and through drawScale.
 */
package com.elvalia.doubleexposurelib.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

/**
 * The double exposure: the person's silhouette, cut out of the photo by its mask, shows the photo
 * in grey with the chosen mask image laid over it in screen blend; around the silhouette the
 * picture is white. Dragging and pinching move and scale the mask image inside the silhouette.
 */
class DoubleExposureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var sourceBitmap: Bitmap? = null
    private var personMaskBitmap: Bitmap? = null
    private var maskImageBitmap: Bitmap? = null
    /**
     * Rebuilt in full on every compose; null while the photo or the person mask is missing.
     */
    private var resultBitmap: Bitmap? = null

    /** The mask image's placement on the photo: centre-cropped, then the user's moves. */
    private val maskImageMatrix = Matrix()
    /**
     * The user's drag and pinch in photo pixels; reset by a new photo or a new mask image.
     */
    private val userMatrix = Matrix()
    /**
     * The photo-to-view fit set in onDraw; toPhoto inverts it, so touches use the last drawn
     * frame.
     */
    private val drawMatrix = Matrix()
    private val inverseDrawMatrix = Matrix()

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val greyPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    }
    private val screenPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        // SCREEN only lightens: black in the mask image leaves the grey photo as it is, and white
        // turns it white.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SCREEN)
    }
    private val maskInPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        // DST_IN keeps the layer's pixels only where the person mask is opaque, scaled by its
        // alpha.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val focus = toPhoto(detector.focusX, detector.focusY)
            // The focus is turned into photo pixels because userMatrix works in them, so the point
            // under the fingers stays fixed while scaling.
            userMatrix.postScale(detector.scaleFactor, detector.scaleFactor, focus[0], focus[1])
            compose()
            return true
        }
    })

    private val scrollDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            val scale = 1f / drawScale()
            // Drag distances are in view pixels and run from the old point to the new one, hence
            // the minus. Dividing by the fit scale gives photo pixels, e.g. at a draw scale of 0.5
            // a 10 px drag moves the image 20 px.
            userMatrix.postTranslate(-distanceX * scale, -distanceY * scale)
            compose()
            return true
        }
    })

    /** The photo and the person's mask (opaque where the person is). */
    fun setSegmentation(source: Bitmap?, personMask: Bitmap?) {
        // This is an identity check: only a different photo bitmap drops the user's moves, and an
        // edited mask keeps them.
        if (source !== sourceBitmap) userMatrix.reset()
        sourceBitmap = source
        personMaskBitmap = personMask
        compose()
    }

    /** The mask drawn by the mask editor, in place of the segmented one. */
    fun setEditedMaskBitmap(personMask: Bitmap?) {
        personMask ?: return
        personMaskBitmap = personMask
        compose()
    }

    /** The chosen mask image; null shows the person alone. */
    fun setMaskImageBitmap(maskImage: Bitmap?) {
        maskImageBitmap = maskImage
        userMatrix.reset()
        compose()
    }

    fun hasMaskImage() = maskImageBitmap != null

    /** The double exposure at the photo's size; null until the person is cut out. */
    fun getResultBitmap(): Bitmap? = resultBitmap

    private fun compose() {
        val source = sourceBitmap
        val personMask = personMaskBitmap
        if (source == null || personMask == null) {
            resultBitmap = null
            invalidate()
            return
        }
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(Color.WHITE)
        val bounds = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        // The layer holds the grey photo and the mask image on their own, so DST_IN cuts only them
        // and the white stays around the silhouette.
        val layer = canvas.saveLayer(bounds, null)
        canvas.drawBitmap(source, 0f, 0f, greyPaint)
        maskImageBitmap?.let { maskImage ->
            val scale = maxOf(source.width.toFloat() / maskImage.width, source.height.toFloat() / maskImage.height)
            maskImageMatrix.setScale(scale, scale)
            maskImageMatrix.postTranslate(
                (source.width - maskImage.width * scale) / 2f,
                (source.height - maskImage.height * scale) / 2f
            )
            maskImageMatrix.postConcat(userMatrix)
            canvas.drawBitmap(maskImage, maskImageMatrix, screenPaint)
        }
        val maskMatrix = Matrix().apply {
            // The person mask may be a different size; it is stretched on each axis to fit the
            // photo.
            setScale(source.width.toFloat() / personMask.width, source.height.toFloat() / personMask.height)
        }
        canvas.drawBitmap(personMask, maskMatrix, maskInPaint)
        canvas.restoreToCount(layer)
        resultBitmap = result
        invalidate()
    }

    private fun drawScale(): Float {
        val source = sourceBitmap ?: return 1f
        // Before layout the view has no size; 1 avoids a zero scale, which could not be inverted.
        if (width == 0 || height == 0) return 1f
        // Fit-inside scale, e.g. a 1080×1080 view and a 2000×1500 photo give min(0.54, 0.72) =
        // 0.54.
        return minOf(width.toFloat() / source.width, height.toFloat() / source.height)
    }

    private fun toPhoto(x: Float, y: Float): FloatArray {
        drawMatrix.invert(inverseDrawMatrix)
        return floatArrayOf(x, y).also { inverseDrawMatrix.mapPoints(it) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a mask image or a result, touches are not used here.
        if (maskImageBitmap == null || resultBitmap == null) return false
        scaleDetector.onTouchEvent(event)
        // Drags are skipped during a pinch, so one gesture does not move the image twice.
        if (!scaleDetector.isInProgress) scrollDetector.onTouchEvent(event)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val result = resultBitmap ?: return
        val scale = drawScale()
        drawMatrix.setScale(scale, scale)
        // Centres the fitted result; the leftover space is split evenly on both sides.
        drawMatrix.postTranslate((width - result.width * scale) / 2f, (height - result.height * scale) / 2f)
        canvas.drawBitmap(result, drawMatrix, bitmapPaint)
    }
}
