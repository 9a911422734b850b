/*
 * Contract for one onboarding animation: initialize it with the view bounds before drawing, then
 * start and stop it.
 */
package com.elvalia.segmentationuilib.util.onboarding.gesture

import android.graphics.Canvas
import android.graphics.RectF

abstract class GestureView {

    abstract fun initialize(viewRectF: RectF)
    abstract fun draw(canvas: Canvas)

    abstract fun start()
    abstract fun stop()
}
