/*
 * Draws the colors array as equal cells across the width. When the finger lifts, it picks the cell
 * under it, redraws and notifies the listener.
 */
package com.elvalia.linecolorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A row of colour cells; a tap picks the cell under the finger and reports its colour.
 */
class LineColorPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    fun interface OnColorChangedListener {
        fun onColorChanged(color: Int)
    }

    var colors: IntArray = intArrayOf()
        set(value) {
            field = value
            invalidate()
        }

    var selectedColor = 0
        private set

    var onColorChangedListener: OnColorChangedListener? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        if (colors.isEmpty()) return
        val cell = width / colors.size.toFloat()
        colors.forEachIndexed { index, color ->
            paint.color = color
            // The picked cell is drawn full height, the others leave a margin.
            val inset = if (color == selectedColor) 0f else height * 0.2f
            // Selection compares colour values, so duplicate colours are all drawn full height.
            // Before any tap, a cell whose colour is 0 is drawn full height too.
            canvas.drawRect(index * cell, inset, (index + 1) * cell, height - inset, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // An empty picker declines touches. Otherwise the picker consumes the down event so that
        // the up event reaches it.
        if (colors.isEmpty()) return false
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            // With x at 250 in a 500-wide view of 5 colours, the value is 2.5, giving cell 2. A
            // lift beyond either edge is clamped to the first or last cell.
            val index = (event.x / width * colors.size).toInt().coerceIn(0, colors.size - 1)
            selectedColor = colors[index]
            invalidate()
            onColorChangedListener?.onColorChanged(selectedColor)
        }
        return true
    }
}
