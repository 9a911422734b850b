package com.elvalia.maskeditlib.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.elvalia.maskeditlib.ui.view.data.BrushType
import com.elvalia.maskeditlib.ui.view.data.DrawingData
import kotlin.math.min

/**
 * Shows the photo with the mask over it in translucent red. Touch strokes paint the mask or clear
 * it with the current [brushType]; the brush is [brushPercent] of the largest brush, a fifth of
 * the mask's shorter side. Every stroke is kept so it can be undone and redone; the mask is the
 * original mask with all kept strokes drawn over it.
 */
class MaskEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var brushType: BrushType = BrushType.CLEAR

    var brushPercent: Float = 0.3f

    /** Called after each change of the strokes, e.g. to refresh undo and redo. */
    var onDrawingChanged: (() -> Unit)? = null

    val drawingDataList = arrayListOf<DrawingData>()

    val redoDrawingDataList = arrayListOf<DrawingData>()

    private var sourceBitmap: Bitmap? = null
    private var originalMask: Bitmap? = null
    private var mask: Bitmap? = null

    private val imageMatrix = Matrix()
    private val inverseMatrix = Matrix()
    private val currentPoints = arrayListOf<Float>()

    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val maskPaint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
        colorFilter = PorterDuffColorFilter(MASK_COLOR, PorterDuff.Mode.SRC_IN)
    }

    /**
     * [mask] is opaque where the person is. The earlier [drawings] and [redoDrawings] come back
     * with it, the drawings drawn over the mask at once.
     */
    fun setData(source: Bitmap?, mask: Bitmap, drawings: List<DrawingData>, redoDrawings: List<DrawingData>) {
        sourceBitmap = source
        originalMask = mask.copy(Bitmap.Config.ARGB_8888, false)
        drawingDataList.clear()
        drawingDataList.addAll(drawings)
        redoDrawingDataList.clear()
        redoDrawingDataList.addAll(redoDrawings)
        redrawMask()
    }

    /** The mask with every kept stroke, opaque where the person is. */
    fun getMaskBitmap(): Bitmap? = mask?.copy(Bitmap.Config.ARGB_8888, false)

    fun canUndo() = drawingDataList.isNotEmpty()

    fun canRedo() = redoDrawingDataList.isNotEmpty()

    fun undo() {
        if (!canUndo()) return
        redoDrawingDataList.add(drawingDataList.removeAt(drawingDataList.lastIndex))
        redrawMask()
    }

    fun redo() {
        if (!canRedo()) return
        drawingDataList.add(redoDrawingDataList.removeAt(redoDrawingDataList.lastIndex))
        redrawMask()
    }

    private fun redrawMask() {
        val safeOriginalMask = originalMask ?: return
        val newMask = safeOriginalMask.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(newMask)
        drawingDataList.forEach { drawStroke(canvas, it) }
        mask = newMask
        onDrawingChanged?.invoke()
        invalidate()
    }

    private fun drawStroke(canvas: Canvas, drawingData: DrawingData) {
        val points = drawingData.points
        if (points.size < 2) return
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = drawingData.brushSize
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            color = Color.WHITE
            if (drawingData.brushType == BrushType.CLEAR) {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }
        }
        val path = Path().apply {
            moveTo(points[0], points[1])
            // A tap is a stroke of one point: a short line makes the round cap draw a dot.
            if (points.size == 2) lineTo(points[0] + 0.1f, points[1])
            for (index in 2 until points.size step 2) lineTo(points[index], points[index + 1])
        }
        canvas.drawPath(path, paint)
    }

    private fun brushSize(): Float {
        val safeMask = mask ?: return 1f
        return (brushPercent * min(safeMask.width, safeMask.height) * MAX_BRUSH_FRACTION).coerceAtLeast(1f)
    }

    private fun updateImageMatrix() {
        val safeMask = mask ?: return
        val bitmapRect = RectF(0f, 0f, safeMask.width.toFloat(), safeMask.height.toFloat())
        val viewRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        imageMatrix.setRectToRect(bitmapRect, viewRect, Matrix.ScaleToFit.CENTER)
        imageMatrix.invert(inverseMatrix)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val safeMask = mask ?: return
        updateImageMatrix()
        canvas.save()
        canvas.concat(imageMatrix)
        sourceBitmap?.let { source ->
            canvas.save()
            canvas.scale(safeMask.width / source.width.toFloat(), safeMask.height / source.height.toFloat())
            canvas.drawBitmap(source, 0f, 0f, bitmapPaint)
            canvas.restore()
        }
        canvas.drawBitmap(safeMask, 0f, 0f, maskPaint)
        canvas.restore()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mask == null) return false
        updateImageMatrix()
        val point = floatArrayOf(event.x, event.y)
        inverseMatrix.mapPoints(point)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                currentPoints.clear()
                currentPoints += point.toList()
            }
            MotionEvent.ACTION_MOVE -> currentPoints += point.toList()
            MotionEvent.ACTION_UP -> {
                currentPoints += point.toList()
                drawingDataList.add(DrawingData(brushType, brushSize(), currentPoints.toFloatArray()))
                redoDrawingDataList.clear()
                currentPoints.clear()
                redrawMask()
            }
            MotionEvent.ACTION_CANCEL -> currentPoints.clear()
        }
        return true
    }

    companion object {
        private const val MAX_BRUSH_FRACTION = 0.2f
        private val MASK_COLOR = Color.argb(128, 255, 0, 0)
    }
}
