/*
 * Draws a color swatch clipped to a rounded rectangle, either as one fill over the whole view or
 * as separate fills for the top and bottom halves. onSizeChanged rebuilds the rects and the clip
 * path. setPaints picks the mode and paints from a SketchColorItemViewState, then requests a
 * redraw. onDraw reads the mode to choose which rects and paints to draw.
 */
package com.elvalia.imagesketchlib.colorview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.elvalia.imagesketchlib.R

class SketchColorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * The same radius is used for both the x and y corner rounding of the clip path.
     */
    private val cornerRadius = resources.getDimension(R.dimen.colorCornerRadius)
    private var viewWidth = 0f
    private var viewHeight = 0f

    //rects
    private val viewRect = RectF()
    private val viewTopHalfRect = RectF()
    private val viewBottomHalfRect = RectF()

    //path
    private val roundedPath = Path()

    //paints
    private val viewPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val topPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bottomPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Set by setPaints and read by onDraw; it decides whether the full rect or the two half rects
     * are drawn.
     */
    private var sketchColorType = SketchColorType.COLOR_SINGLE

    fun setPaints(sketchColorItemViewState: SketchColorItemViewState) {
        sketchColorType = sketchColorItemViewState.sketchColorData.sketchColorType
        // Each branch clears the shaders it does not use, so a paint reused from an earlier mode
        // doesn't paint an old gradient over its new color.
        when (sketchColorType) {
            SketchColorType.COLOR_SINGLE -> {
                viewPaint.shader = null
                topPaint.shader = null
                viewPaint.color = sketchColorItemViewState.singleColor
            }
            SketchColorType.COLOR_DOUBLE -> {
                viewPaint.shader = null
                topPaint.shader = null
                topPaint.color = sketchColorItemViewState.topColor
                bottomPaint.color = sketchColorItemViewState.bottomColor
            }
            SketchColorType.COLOR_SINGLE_GRADIENT -> {
                // The gradient is sized from the width and height stored by onSizeChanged at the
                // time of this call, and both are zero before the first layout.
                viewPaint.shader = sketchColorItemViewState.getLinearGradient(viewWidth, viewHeight)
                topPaint.shader = null
            }
            SketchColorType.COLOR_ONLY_TOP_GRADIENT -> {
                viewPaint.shader = null
                topPaint.shader = sketchColorItemViewState.getLinearGradient(viewWidth, viewHeight)
                bottomPaint.color = sketchColorItemViewState.topColor
            }
        }

        // Paint changes alone are not redrawn, so this schedules onDraw with the new mode.
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = measuredWidth.toFloat()
        viewHeight = measuredHeight.toFloat()
        // The rects are sized from the measured size, e.g. 100x40 gives a full rect of 0,0–100,40
        // and halves of 0–20 and 20–40.
        viewRect.set(0f, 0f, viewWidth, viewHeight)
        viewTopHalfRect.set(0f, 0f, viewWidth, halfViewHeight)
        viewBottomHalfRect.set(
            0f,
            halfViewHeight,
            viewWidth,
            viewHeight
        )
        initRoundedPath()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Clipping first makes every fill below take the rounded corners without rounding each
        // rect.
        canvas.clipPath(roundedPath)

        when (sketchColorType) {
            SketchColorType.COLOR_SINGLE,
            SketchColorType.COLOR_SINGLE_GRADIENT -> {
                canvas.drawRect(viewRect, viewPaint)
            }
            SketchColorType.COLOR_DOUBLE,
            SketchColorType.COLOR_ONLY_TOP_GRADIENT -> {
                canvas.drawRect(viewTopHalfRect, topPaint)
                canvas.drawRect(viewBottomHalfRect, bottomPaint)
            }
        }
    }

    private fun initRoundedPath() {
        // The path is cleared before each rebuild so old outlines don't stack up when the view is
        // resized.
        roundedPath.reset()
        roundedPath.addRoundRect(
            viewRect,
            cornerRadius,
            cornerRadius,
            Path.Direction.CW
        )
        roundedPath.close()
    }

    /**
     * It is computed on each read, so it always follows the latest viewHeight.
     */
    private val halfViewHeight
        get() = viewHeight / 2f
}
