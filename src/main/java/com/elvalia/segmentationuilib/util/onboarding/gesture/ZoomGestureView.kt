/*
 * Animates two finger images moving apart diagonally from the view centre over a dimmed overlay,
 * hinting at a pinch zoom. distanceAnimator drives the spread, and its start and cancel callbacks
 * run alphaAnimator to fade the fingers and overlay in or out. Every frame calls
 * updateNeedListener so the host redraws. initialize must run before start so the scale and centre
 * are set.
 */
package com.elvalia.segmentationuilib.util.onboarding.gesture

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import com.elvalia.segmentationuilib.R
import kotlin.math.min

class ZoomGestureView(
    val context: Context,
    private val updateNeedListener: () -> Unit
) : GestureView() {

    private val fingerRightBitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.ic_finger_right)
    private val fingerLeftBitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.ic_finger_left)

    private val fingerOneMatrix = Matrix()
    private val fingerTwoMatrix = Matrix()

    private val viewRectF = RectF()
    private var scaleFactor: Float = 1f

    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_blue)
        isAntiAlias = true
        alpha = 0
    }

    private val transparentPaint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.colorBlackTransparent)
        alpha = 0
    }

    /**
     * Starts with no values; distanceAnimator's listener gives it 0 to 255 on start and 255 to 0
     * on cancel.
     */
    private val alphaAnimator = ValueAnimator.ofInt().apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 300L

        this.addUpdateListener {
            val alpha = it.animatedValue as Int
            paint.alpha = alpha
            // The overlay's alpha is a quarter of the fingers', so 255 gives 63.
            transparentPaint.alpha = alpha / 4
            updateNeedListener()
        }
    }

    private val distanceAnimator = ValueAnimator.ofFloat(0f, 100f).apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 700L
        repeatCount = 300
        repeatMode = ValueAnimator.REVERSE

        addUpdateListener {
            updatePoints(it.animatedValue as Float)
            updateNeedListener()
        }

        // Fade in when the gesture starts, fade out when it is cancelled.
        addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {
                alphaAnimator.setIntValues(0, 255)
                alphaAnimator.start()
            }

            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) = Unit

            override fun onAnimationCancel(animation: Animator) {
                alphaAnimator.setIntValues(255, 0)
                alphaAnimator.start()
            }
        })
    }

    override fun initialize(viewRectF: RectF) {
        this.viewRectF.set(viewRectF)
        // The scale comes from the left image only and is applied to both; a 1080x1920 view and a
        // 120x120 image give min(9, 16) / 5 = 1.8.
        scaleFactor =
            min(viewRectF.width() / fingerLeftBitmap.width, viewRectF.height() / fingerLeftBitmap.height) / 5

        updatePoints(0f)
    }

    override fun start() {
        distanceAnimator.start()
    }

    override fun stop() {
        distanceAnimator.cancel()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(viewRectF, transparentPaint)
        canvas.drawBitmap(fingerLeftBitmap, fingerOneMatrix, paint)
        canvas.drawBitmap(fingerRightBitmap, fingerTwoMatrix, paint)
    }

    private fun updatePoints(distance: Float) {

        fingerOneMatrix.setScale(scaleFactor, scaleFactor)
        // The left finger moves left and down by distance; with centre (540, 960), image width 120
        // and distance 100, its corner goes to (380, 1060).
        fingerOneMatrix.postTranslate(
            viewRectF.centerX() - fingerLeftBitmap.width / 2f - distance, viewRectF.centerY() + distance
        )

        fingerTwoMatrix.setScale(scaleFactor, scaleFactor)
        // The right finger moves right and up by the same amount, so the two spread apart as
        // distance grows to 100 and close as it falls back to 0.
        fingerTwoMatrix.postTranslate(
            viewRectF.centerX() + distance,
            viewRectF.centerY() - fingerRightBitmap.height / 2f - distance
        )
    }
}
