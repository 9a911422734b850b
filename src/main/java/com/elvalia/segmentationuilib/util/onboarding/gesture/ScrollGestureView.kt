/*
 * Animates a single finger image sliding right and back from the view centre over a dimmed
 * overlay, hinting at a scroll. distanceAnimator drives the finger offset, and its start and
 * cancel callbacks run alphaAnimator to fade the finger and overlay in or out. Both animators call
 * updateNeedListener on every frame so the host redraws. initialize must run before start so the
 * scale and centre are known.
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

class ScrollGestureView(
    val context: Context,
    private val updateNeedListener: () -> Unit
) : GestureView() {

    private val fingerRightBitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.ic_finger_right)

    private val fingerOneMatrix = Matrix()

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
     * Created without values; the listener on distanceAnimator sets the range before each start.
     */
    private val alphaAnimator = ValueAnimator.ofInt().apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 300L

        this.addUpdateListener {
            val alpha = it.animatedValue as Int
            paint.alpha = alpha
            // The overlay fades to a quarter of the finger's alpha, which is 63 at full fade-in.
            transparentPaint.alpha = alpha / 4
            updateNeedListener()
        }
    }

    private val distanceAnimator = ValueAnimator.ofFloat(0f, 100f).apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 700L
        // One run plus 300 repeats of 700 ms, reversing each time, moves the finger from 0 to 100
        // and back for about 211 seconds.
        repeatCount = 300
        repeatMode = ValueAnimator.REVERSE

        addUpdateListener {
            updatePoint(it.animatedValue as Float)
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
        // The finger is drawn at a fifth of the size that fits the view; a 1000x2000 view and a
        // 100x100 image give min(10, 20) / 5 = 2.
        scaleFactor =
            min(viewRectF.width() / fingerRightBitmap.width, viewRectF.height() / fingerRightBitmap.height) / 5

        updatePoint(0f)
    }

    override fun start() {
        distanceAnimator.start()
    }

    override fun stop() {
        distanceAnimator.cancel()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(viewRectF, transparentPaint)
        canvas.drawBitmap(fingerRightBitmap, fingerOneMatrix, paint)
    }

    private fun updatePoint(distance: Float) {
        // setScale resets the matrix, so translations do not pile up across frames; the image's
        // top-left corner lands at the centre, shifted right by distance.
        fingerOneMatrix.setScale(scaleFactor, scaleFactor)
        fingerOneMatrix.postTranslate(viewRectF.centerX() + distance, viewRectF.centerY())
    }
}
