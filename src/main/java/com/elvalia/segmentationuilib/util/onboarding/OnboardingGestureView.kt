/*
 * Overlay view that plays a looping finger-gesture hint over its content until the user touches
 * it. A caller picks a type with onboard, and if preferences show it was not seen, the matching
 * gesture animation starts. Each animation frame calls back into invalidate, so onDraw paints that
 * gesture. The first ACTION_DOWN records the type as seen and stops its animation, while
 * hideCurrent stops it without recording anything.
 */
package com.elvalia.segmentationuilib.util.onboarding

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.elvalia.segmentationuilib.util.onboarding.gesture.GestureView
import com.elvalia.segmentationuilib.util.onboarding.gesture.ScrollGestureView
import com.elvalia.segmentationuilib.util.onboarding.gesture.ZoomGestureView

open class OnboardingGestureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val onboardingPreferences = OnBoardingPreferencesController(context)

    private val gestureMap = hashMapOf<OnBoardType, GestureView>(
        OnBoardType.BACKGROUND to ZoomGestureView(context) { invalidate() },
        OnBoardType.MOTION to ScrollGestureView(context) { invalidate() }
    )

    /**
     * Null until onboard is called, so drawing, touches and hideCurrent do nothing before then.
     */
    private var currentOnBoardType: OnBoardType? = null

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Any touch marks the current gesture as seen and hides it; the event is not consumed.
        if(event?.action == MotionEvent.ACTION_DOWN){
            currentOnBoardType?.let { currentGestureType ->
                onboardingPreferences.onBoard(currentGestureType)
                gestureMap[currentGestureType]?.stop()
            }
        }
        return false
    }

    private val viewRect = RectF()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Each gesture copies this rect and recomputes its scale and resting position from it.
        viewRect.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        gestureMap.entries.forEach { entry ->
            entry.value.initialize(viewRect)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        currentOnBoardType?.let { currentGestureType ->
            gestureMap[currentGestureType]?.draw(canvas)
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels every animator so none keeps invalidating a detached view.
        gestureMap.values.forEach { gestureView ->
            gestureView.stop()
        }
        super.onDetachedFromWindow()
    }

    fun onboard(onboardType: OnBoardType) {
        currentOnBoardType = onboardType
        // The type is set before this check, so drawing and later touches still target it when no
        // animation runs.
        if (onboardingPreferences.isOnBoarded(onboardType)) {
            return
        }
        gestureMap[onboardType]?.start()
    }

    fun hideCurrent() {
        currentOnBoardType?.let { currentGestureType ->
            gestureMap[currentGestureType]?.stop()
        }
    }
}
