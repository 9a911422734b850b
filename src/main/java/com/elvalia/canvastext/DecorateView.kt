package com.elvalia.canvastext

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View

/**
 * A decoration layer (sticker or text) over the collage. It fills its parent and draws its
 * content through [DecorateData.canvasMatrix]; a drag moves it.
 */
abstract class DecorateView(context: Context) : View(context) {

    class DecorateData {
        /** Places the content in the parent's pixels. */
        val canvasMatrix = Matrix()

        /** Maps the parent's pixels to the saved image's; null until the first touch-up. */
        var saveMatrix: Matrix? = null
    }

    val data = DecorateData()

    /** A decoration that holds no content of its own. */
    open val isDummy = false

    var isDecorateViewSelected = false
        private set
    private var onTouchUp: ((DecorateView) -> Unit)? = null
    private var lastX = 0f
    private var lastY = 0f
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 3f
    }

    protected abstract val contentWidth: Float
    protected abstract val contentHeight: Float
    protected abstract fun drawContent(canvas: Canvas)

    fun setOnDecorateViewTouchUp(listener: (DecorateView) -> Unit) {
        onTouchUp = listener
    }

    fun setImageSaveMatrix(matrix: Matrix) {
        data.saveMatrix = Matrix(matrix)
    }

    fun setDecorateViewSelected(selected: Boolean) {
        isDecorateViewSelected = selected
        invalidate()
    }

    /** Whether (x, y) of the parent falls on the content; the touch that follows selects it. */
    fun isOnRectCheck(x: Float, y: Float): Boolean = containsScore(x, y) >= 0f

    /**
     * -1 off the content; on it, more the nearer (x, y) is to the content's centre, so the parent
     * hands a touch to the best placed layer.
     */
    fun containsScore(x: Float, y: Float): Float {
        val inverse = Matrix()
        if (!data.canvasMatrix.invert(inverse)) return -1f
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        if (!RectF(0f, 0f, contentWidth, contentHeight).contains(point[0], point[1])) return -1f
        val dx = (point[0] - contentWidth / 2) / contentWidth
        val dy = (point[1] - contentHeight / 2) / contentHeight
        return 1f - (dx * dx + dy * dy)
    }

    /** Draws the content into [canvas] of the saved image, where it stands on screen. */
    fun drawForSave(canvas: Canvas) {
        canvas.save()
        data.saveMatrix?.let { canvas.concat(it) }
        canvas.concat(data.canvasMatrix)
        drawContent(canvas)
        canvas.restore()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.concat(data.canvasMatrix)
        drawContent(canvas)
        if (isDecorateViewSelected) canvas.drawRect(0f, 0f, contentWidth, contentHeight, framePaint)
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                setDecorateViewSelected(true)
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                data.canvasMatrix.postTranslate(event.x - lastX, event.y - lastY)
                lastX = event.x
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP -> onTouchUp?.invoke(this)
        }
        return true
    }
}
