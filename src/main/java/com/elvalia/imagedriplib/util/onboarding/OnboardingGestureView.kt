/*
 * Shows the gesture hint for the current OnBoardType over the photo and records, in the "drip"
 * preferences under the type's name, that the user has touched it. onboard picks the type and
 * starts its hint unless it was already seen. onDraw draws the current hint, and the first finger
 * down marks it seen. Each hint calls invalidate on this view to request redraws.
 */
package com.elvalia.imagedriplib.util.onboarding

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.elvalia.segmentationuilib.util.onboarding.gesture.GestureView
import com.elvalia.segmentationuilib.util.onboarding.gesture.ScrollGestureView
import com.elvalia.segmentationuilib.util.onboarding.gesture.ZoomGestureView

/**
 * Plays the gesture hint of the current [OnBoardType] over the photo until the user first
 * touches it; a type once touched is not hinted again.
 */
class OnboardingGestureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val preferences = context.getSharedPreferences("drip", Context.MODE_PRIVATE)

    private val gestureMap = hashMapOf<OnBoardType, GestureView>(
        OnBoardType.DRIP_OVERLAY to ScrollGestureView(context) { invalidate() },
        OnBoardType.DRIP_BACKGROUND to ZoomGestureView(context) { invalidate() }
    )

    private var currentOnBoardType: OnBoardType? = null

    /**
     * Returning false lets each touch fall through to the views underneath. This view then gets no
     * further events of that gesture, so only ACTION_DOWN is handled.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The touch is marked seen and passed on to the views below.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            currentOnBoardType?.let { type ->
                preferences.edit().putBoolean(type.name, true).apply()
                gestureMap[type]?.stop()
            }
        }
        return false
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val viewRect = RectF(0f, 0f, w.toFloat(), h.toFloat())
        gestureMap.values.forEach { it.initialize(viewRect) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        currentOnBoardType?.let { gestureMap[it]?.draw(canvas) }
    }

    /**
     * Stops both hints, not just the current one, so none keeps invalidating a detached view.
     */
    override fun onDetachedFromWindow() {
        gestureMap.values.forEach { it.stop() }
        super.onDetachedFromWindow()
    }

    fun onboard(onBoardType: OnBoardType) {
        hideCurrent()
        currentOnBoardType = onBoardType
        // A type already touched still becomes current, but its hint is not started.
        if (!preferences.getBoolean(onBoardType.name, false)) {
            gestureMap[onBoardType]?.start()
        }
    }

    fun hideCurrent() {
        currentOnBoardType?.let { gestureMap[it]?.stop() }
    }
}
