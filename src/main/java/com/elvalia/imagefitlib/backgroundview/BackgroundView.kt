/*
 * Holds the photo with bitmapRect, its pixel bounds, and bitmapMatrix, which maps photo pixels
 * into view space, while borderRect is the canvas. layoutCanvas recomputes borderRect and resets
 * the matrix whenever the photo, ratio or view size changes, so earlier scaling and dragging are
 * dropped then; scaleBitmap and touch drags afterwards only edit the matrix. The background is
 * drawn from a colour, a gradient across borderRect, a given texture picture or a blur made here
 * from the photo. onDraw and getResultBitmap share drawCanvas, so the export holds what the screen
 * shows.
 */
package com.elvalia.imagefitlib.backgroundview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.BackgroundModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.blur.BlurModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.singlecolor.SingleColorModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.TextureModel
import com.elvalia.imagefitlib.util.extensions.getEndPoint
import com.elvalia.imagefitlib.util.extensions.getStartPoint
import com.elvalia.imagefitlib.util.helper.BitmapSnapHelper
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The fit canvas: the largest rect of the chosen ratio (borderRect) inside the view, filled with
 * the background, and the photo over it. The photo starts fitted inside the canvas; the border
 * slider scales it and a drag moves it, snapping to the canvas centre and edges.
 */
class BackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var bitmap: Bitmap? = null
    private val bitmapRect = RectF()
    private val bitmapMatrix = Matrix()
    private val borderRect = RectF()

    private var aspectRatio = AspectRatio.FREE
    private var backgroundModel: BackgroundModel? = null
    private var textureBitmap: Bitmap? = null
    private var blurBitmap: Bitmap? = null

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val snapLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = resources.displayMetrics.density
    }

    /**
     * Snap threshold in pixels: 8 dp at density 3 gives 24 px.
     */
    private val snapHelper = BitmapSnapHelper((SNAP_THRESHOLD_DP * resources.displayMetrics.density).toInt())
    /**
     * Set through the helper's listeners during a drag; onDraw reads them to show the centre
     * lines.
     */
    private var isSnappedX = false
    private var isSnappedY = false

    private var isDragging = false
    private var downX = 0f
    private var downY = 0f
    /**
     * Snapshot of bitmapMatrix at touch-down.
     */
    private val downMatrix = Matrix()

    init {
        snapHelper.onSnapXListener { isSnappedX = it }
        snapHelper.onSnapYListener { isSnappedY = it }
    }

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        bitmapRect.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        // The blur is made from the photo, so a new photo needs a new blur while a blur background
        // is chosen.
        blurBitmap = (backgroundModel as? BlurModel)?.let { createBlurBitmap(bitmap, it.blurLevel) }
        layoutCanvas()
    }

    fun setAspectRatio(aspectRatio: AspectRatio) {
        this.aspectRatio = aspectRatio
        layoutCanvas()
    }

    /**
     * textureBitmap is the picture of a [TextureModel]; other models ignore it.
     */
    fun setBackgroundModel(backgroundModel: BackgroundModel?, textureBitmap: Bitmap?) {
        this.backgroundModel = backgroundModel
        this.textureBitmap = textureBitmap
        // Rebuilt on every call while a photo exists, even for an unchanged blur level; any other
        // model clears it.
        blurBitmap = bitmap?.takeIf { backgroundModel is BlurModel }
            ?.let { createBlurBitmap(it, (backgroundModel as BlurModel).blurLevel) }
        invalidate()
    }

    /**
     * Scales the photo about the canvas centre by the border slider's step factor.
     */
    fun scaleBitmap(scaleDiff: Float) {
        // Steps compound: two calls with 1.1 scale by 1.21 about the centre, until the next
        // layoutCanvas resets the matrix.
        bitmapMatrix.postScale(scaleDiff, scaleDiff, borderRect.centerX(), borderRect.centerY())
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutCanvas()
    }

    private fun layoutCanvas() {
        val bitmap = bitmap ?: return
        // Padding is removed before fitting, so the canvas stays inside it.
        val availableWidth = (width - paddingLeft - paddingRight).toFloat()
        val availableHeight = (height - paddingTop - paddingBottom).toFloat()
        if (availableWidth <= 0f || availableHeight <= 0f) return

        // The photo's own width over height is passed in, e.g. 4000x3000 gives 1.333.
        val ratio = aspectRatio.ratio(bitmap.width / bitmap.height.toFloat())
        // Width-bound unless the space is wider than the ratio: 1000x1500 with ratio 1 gives a
        // 1000x1000 canvas, and 2000x1000 with ratio 1 is height-bound, also 1000x1000.
        val canvasWidth = if (availableWidth / availableHeight > ratio) availableHeight * ratio else availableWidth
        val canvasHeight = canvasWidth / ratio
        val centerX = paddingLeft + availableWidth / 2
        val centerY = paddingTop + availableHeight / 2
        borderRect.set(
            centerX - canvasWidth / 2, centerY - canvasHeight / 2,
            centerX + canvasWidth / 2, centerY + canvasHeight / 2
        )
        // CENTER fits the whole photo inside and centres it: a 4000x3000 photo in a 1000x1000
        // canvas scales by 0.25 to 1000x750.
        bitmapMatrix.setRectToRect(bitmapRect, borderRect, Matrix.ScaleToFit.CENTER)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a photo the touch is not consumed, so it passes to the parent.
        if (bitmap == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isDragging = true
                downX = event.x
                downY = event.y
                downMatrix.set(bitmapMatrix)
            }
            MotionEvent.ACTION_MOVE -> {
                // The move is taken from the touch-down position, so a snapped photo leaves its
                // line once the finger has gone past the threshold.
                bitmapMatrix.set(downMatrix)
                // The total offset since touch-down, not the step since the last move, goes to the
                // snap helper with both rects.
                snapHelper.translateMatrix(bitmapRect, bitmapMatrix, borderRect, event.x - downX, event.y - downY)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isDragging = false
        }
        invalidate()
        // Returning true keeps the MOVE and UP events of the gesture coming here.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawCanvas(canvas)
        // The lines are drawn after drawCanvas restores the clip, and only while a finger is down.
        if (isDragging && isSnappedX) {
            canvas.drawLine(borderRect.centerX(), borderRect.top, borderRect.centerX(), borderRect.bottom, snapLinePaint)
        }
        if (isDragging && isSnappedY) {
            canvas.drawLine(borderRect.left, borderRect.centerY(), borderRect.right, borderRect.centerY(), snapLinePaint)
        }
    }

    private fun drawCanvas(canvas: Canvas) {
        canvas.save()
        // The clip keeps a dragged or enlarged photo, and an overflowing background picture,
        // inside the canvas.
        canvas.clipRect(borderRect)
        drawBackground(canvas)
        bitmap?.let { canvas.drawBitmap(it, bitmapMatrix, bitmapPaint) }
        canvas.restore()
    }

    private fun drawBackground(canvas: Canvas) {
        // The paint is shared across draws, so the last gradient shader is cleared first.
        backgroundPaint.shader = null
        when (val model = backgroundModel) {
            is ColorModel -> backgroundPaint.color = model.color
            is SingleColorModel -> backgroundPaint.color = model.color
            is GradientModel -> backgroundPaint.shader = LinearGradient(
                borderRect.getStartPoint(model.orientation).x, borderRect.getStartPoint(model.orientation).y,
                borderRect.getEndPoint(model.orientation).x, borderRect.getEndPoint(model.orientation).y,
                model.startColor, model.endColor, Shader.TileMode.CLAMP
            )
            is BlurModel -> blurBitmap?.let { return drawCenterCrop(canvas, it) }
            is TextureModel -> textureBitmap?.let { return drawCenterCrop(canvas, it) }
        }
        // White covers no model, and a blur or texture whose picture is still null.
        if (backgroundPaint.shader == null && backgroundModel !is ColorModel && backgroundModel !is SingleColorModel) {
            backgroundPaint.color = Color.WHITE
        }
        canvas.drawRect(borderRect, backgroundPaint)
    }

    private fun drawCenterCrop(canvas: Canvas, picture: Bitmap) {
        // The larger factor covers the whole canvas: a 100x75 picture on 1000x1000 takes 13.33,
        // giving 1333x1000 centred with the sides clipped.
        val scale = max(borderRect.width() / picture.width, borderRect.height() / picture.height)
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(
                borderRect.centerX() - picture.width * scale / 2,
                borderRect.centerY() - picture.height * scale / 2
            )
        }
        canvas.drawBitmap(picture, matrix, bitmapPaint)
    }

    /**
     * The canvas as a bitmap, at the photo's own resolution (longer side at most
     * MAX_RESULT_SIZE); null before a photo is set.
     */
    fun getResultBitmap(): Bitmap? {
        if (bitmap == null || borderRect.isEmpty) return null
        // mapRadius(1) is the matrix's scale, so this converts view units to photo pixels: a photo
        // shown at 0.25 gives 4.
        var scale = 1f / bitmapMatrix.mapRadius(1f)
        val longerSide = max(borderRect.width(), borderRect.height()) * scale
        // E.g. a 1000x750 canvas at scale 4 is 4000 long, over 2048, so the scale drops to 2.048
        // and the result is 2048x1536.
        if (longerSide > MAX_RESULT_SIZE) scale *= MAX_RESULT_SIZE / longerSide
        val result = Bitmap.createBitmap(
            (borderRect.width() * scale).roundToInt(),
            (borderRect.height() * scale).roundToInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(result)
        // Scaling, then shifting borderRect's top-left to the origin, lets drawCanvas draw in view
        // coordinates unchanged.
        canvas.scale(scale, scale)
        canvas.translate(-borderRect.left, -borderRect.top)
        drawCanvas(canvas)
        return result
    }

    /**
     * A box blur of a small copy of the photo, three passes; level 0 leaves the copy sharp.
     */
    private fun createBlurBitmap(source: Bitmap, blurLevel: Int): Bitmap {
        // The longer side becomes BLUR_SIZE, so 4000x3000 gives 100x75; max(1, ...) keeps a very
        // thin photo at least one pixel across.
        val scale = BLUR_SIZE / max(source.width, source.height).toFloat()
        val small = Bitmap.createScaledBitmap(
            source,
            max(1, (source.width * scale).roundToInt()),
            max(1, (source.height * scale).roundToInt()),
            true
        ).copy(Bitmap.Config.ARGB_8888, true)
        // Integer maths: level 50 gives radius 6, and any level under 9 gives 0 and returns the
        // sharp copy.
        val radius = blurLevel * MAX_BLUR_RADIUS / 100
        if (radius == 0) return small
        val w = small.width
        val h = small.height
        var pixels = IntArray(w * h)
        small.getPixels(pixels, 0, w, 0, 0, w, h)
        // Each round blurs rows, then columns; three rounds soften the hard edges of a single box.
        repeat(3) {
            pixels = boxBlur(pixels, w, h, radius, horizontal = true)
            pixels = boxBlur(pixels, w, h, radius, horizontal = false)
        }
        small.setPixels(pixels, 0, w, 0, 0, w, h)
        return small
    }

    /**
     * Averages each ARGB channel over a window of radius pixels either side along a row or a
     * column; the window is cut at the edges, so count shrinks there: radius 6 at index 0 uses 7
     * pixels. Integer division rounds each average down.
     */
    private fun boxBlur(pixels: IntArray, w: Int, h: Int, radius: Int, horizontal: Boolean): IntArray {
        val out = IntArray(pixels.size)
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        for (line in 0 until lines) {
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0; var count = 0
                for (k in maxOf(0, i - radius)..minOf(length - 1, i + radius)) {
                    val p = if (horizontal) pixels[line * w + k] else pixels[k * w + line]
                    a += p ushr 24; r += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
                    count++
                }
                val index = if (horizontal) line * w + i else i * w + line
                out[index] = ((a / count) shl 24) or ((r / count) shl 16) or ((g / count) shl 8) or (b / count)
            }
        }
        return out
    }

    companion object {
        private const val SNAP_THRESHOLD_DP = 8
        private const val MAX_RESULT_SIZE = 2048f
        private const val BLUR_SIZE = 100
        private const val MAX_BLUR_RADIUS = 12
    }
}
