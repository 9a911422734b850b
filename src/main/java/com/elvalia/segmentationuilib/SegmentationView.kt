/*
 * Renders everything in picture space, the photo's pixel grid, so drawPicture serves both the
 * screen, through the fit-centre viewMatrix, and getResultBitmap at the photo's size. Setting
 * completedSegmentationResult cuts out the person once; the background, the layers and the mode
 * only change what surrounds it. Each touch reaches the detectors the factory gives for
 * segmentationType, and the listener methods fold each gesture into spiralMatrix, allLayersMatrix
 * or the trail offset before invalidating.
 */
package com.elvalia.segmentationuilib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.elvalia.segmentationuilib.gesture.BackgroundGestureListenerProvider
import com.elvalia.segmentationuilib.gesture.GestureListenerProviderFactory
import com.elvalia.segmentationuilib.gesture.MotionGestureListenerProvider
import com.elvalia.segmentationuilib.gesture.SpiralGestureListenerProvider
import com.elvalia.segmentationuilib.views.background.bitmaploader.BackgroundBitmapItem
import com.elvalia.segmentationuilib.views.main.segmentation.SegmentationResult
import com.elvalia.segmentationuilib.views.spiral.bitmaploader.LayerBitmapItem

/**
 * Draws the cut-out person over the chosen background, the spiral's first layer behind the person
 * and its other layers in front, and in motion mode a fading trail of the person. Gestures move the
 * spiral, the whole picture or the trail, through the providers of [GestureListenerProviderFactory].
 */
class SegmentationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr),
    SpiralGestureListenerProvider.Listener,
    BackgroundGestureListenerProvider.Listener,
    MotionGestureListenerProvider.Listener {

    /**
     * Selects the detectors that onTouchEvent feeds, and whether drawPicture adds the spiral
     * layers or the trail.
     */
    var segmentationType: SegmentationType = SegmentationType.SPIRAL
        set(value) {
            field = value
            invalidate()
        }

    /**
     * When both offsets are zero, a 1000-pixel-wide photo starts the trail at motionDx -150; an
     * offset already dragged off zero is kept.
     */
    var completedSegmentationResult: SegmentationResult.Completed? = null
        set(value) {
            field = value
            // A result lacking a photo or a mask leaves this null, and drawPicture then draws
            // nothing.
            personBitmap = value?.let { cutOut(it) }
            // The trail starts to the person's left, so the motion shows before any drag.
            if (motionDx == 0f && motionDy == 0f) motionDx = -(value?.bitmap?.width ?: 0) * 0.15f
            requestLayout()
            invalidate()
        }

    private var personBitmap: Bitmap? = null
    private var backgroundBitmapItem: BackgroundBitmapItem? = null
    /**
     * Sorted by order; the first item goes behind the person and the rest in front.
     */
    private var layerBitmapItems: List<LayerBitmapItem> = emptyList()

    private val gestureListenerProviderFactory = GestureListenerProviderFactory(this)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val trailPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    /** Picture space to view space. */
    private val viewMatrix = Matrix()

    /** Spiral layers in picture space. */
    private val spiralMatrix = Matrix()

    /** The whole picture, moved by the background gestures. */
    private val allLayersMatrix = Matrix()

    /**
     * Offset, in picture pixels, of the farthest trail copy.
     */
    private var motionDx = 0f
    private var motionDy = 0f

    /**
     * Sets the background: a picture, the cleared one (removal) or the photo itself (empty, null).
     */
    fun setBackgroundBitmapItem(item: BackgroundBitmapItem?) {
        backgroundBitmapItem = item
        invalidate()
    }

    /**
     * Sets the spiral's layers; a new spiral starts centred on the person.
     */
    fun setLayerBitmapItems(items: List<LayerBitmapItem>) {
        layerBitmapItems = items.sortedBy { it.order }
        spiralMatrix.reset()
        invalidate()
    }

    /**
     * Drawn at the photo's size without viewMatrix, so the export ignores the view's size yet
     * keeps every gesture; each call makes a new bitmap.
     */
    fun getResultBitmap(): Bitmap? {
        val photo = completedSegmentationResult?.bitmap ?: return null
        val result = Bitmap.createBitmap(photo.width, photo.height, Bitmap.Config.ARGB_8888)
        drawPicture(Canvas(result))
        return result
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateViewMatrix()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Recomputed here too, since a result set after layout may not reach onSizeChanged, which
        // fires only on a size change.
        updateViewMatrix()
        canvas.save()
        canvas.concat(viewMatrix)
        drawPicture(canvas)
        canvas.restore()
    }

    private fun drawPicture(canvas: Canvas) {
        val result = completedSegmentationResult ?: return
        val photo = result.bitmap ?: return
        val person = personBitmap ?: return
        val pictureRect = RectF(0f, 0f, photo.width.toFloat(), photo.height.toFloat())

        canvas.save()
        // The clip is set before allLayersMatrix applies, so its frame stays on the photo's bounds
        // while the content inside moves.
        canvas.clipRect(pictureRect)
        canvas.save()
        canvas.concat(allLayersMatrix)
        // Removal leaves transparency; null or empty shows the photo; a picture is centre-cropped
        // over the photo area, and the photo is used instead if that picture's bitmap is null.
        when (val item = backgroundBitmapItem) {
            is BackgroundBitmapItem.RemovalBackgroundBitmapItem -> Unit
            null, is BackgroundBitmapItem.EmptyBackgroundBitmapItem -> canvas.drawBitmap(photo, 0f, 0f, paint)
            else -> item.bitmap?.let { canvas.drawBitmap(it, centerCrop(it, pictureRect), paint) }
                ?: canvas.drawBitmap(photo, 0f, 0f, paint)
        }

        // With a single layer, nothing is drawn in front of the person.
        val backLayers = layerBitmapItems.take(1)
        val frontLayers = layerBitmapItems.drop(1)
        if (segmentationType != SegmentationType.MOTION) drawLayers(canvas, backLayers, result)

        if (segmentationType == SegmentationType.MOTION) {
            // The farthest copy is drawn first, so nearer ones cover it; step 5 sits at the full
            // offset with alpha 160*1/6 = 26, and step 1 sits at a fifth of it with 160*5/6 = 133.
            for (step in TRAIL_STEPS downTo 1) {
                trailPaint.alpha = 160 * (TRAIL_STEPS - step + 1) / (TRAIL_STEPS + 1)
                canvas.drawBitmap(person, motionDx * step / TRAIL_STEPS, motionDy * step / TRAIL_STEPS, trailPaint)
            }
        }
        canvas.drawBitmap(person, 0f, 0f, paint)

        if (segmentationType != SegmentationType.MOTION) drawLayers(canvas, frontLayers, result)
        canvas.restore()
        canvas.restore()
    }

    /**
     * For a 400 by 600 person the square side is 720, so a 360-pixel layer scales by 2, and a
     * non-square layer is stretched to the square.
     */
    private fun drawLayers(canvas: Canvas, layers: List<LayerBitmapItem>, result: SegmentationResult.Completed) {
        val personRect = RectF(result.segmentedBitmapRect)
        layers.forEach { layer ->
            val bitmap = layer.bitmap ?: return@forEach
            // The spiral is sized to the person's bounds, a little wider, and centred on them.
            val size = Math.max(personRect.width(), personRect.height()) * 1.2f
            val matrix = Matrix()
            matrix.setScale(size / bitmap.width, size / bitmap.height)
            matrix.postTranslate(personRect.centerX() - size / 2f, personRect.centerY() - size / 2f)
            // Post-concatenated, so the spiral gestures, pivoted on the person's centre in picture
            // space, act on the layer after it is placed.
            matrix.postConcat(spiralMatrix)
            canvas.drawBitmap(bitmap, matrix, paint)
        }
    }

    private fun centerCrop(bitmap: Bitmap, target: RectF): Matrix {
        // The larger ratio makes the bitmap cover the target: 500 by 500 into 1000 by 800 scales
        // by 2 and shifts up by 100, cropping 100 at the top and the bottom.
        val scale = Math.max(target.width() / bitmap.width, target.height() / bitmap.height)
        return Matrix().apply {
            setScale(scale, scale)
            postTranslate(
                target.centerX() - bitmap.width * scale / 2f,
                target.centerY() - bitmap.height * scale / 2f
            )
        }
    }

    private fun cutOut(result: SegmentationResult.Completed): Bitmap? {
        val photo = result.bitmap ?: return null
        // The edited mask wins; SRC_IN then keeps photo pixels only where the stretched mask has
        // alpha, weighted by that alpha.
        val mask = result.editedMaskBitmap ?: result.segmentedBitmap ?: return null
        val person = Bitmap.createBitmap(photo.width, photo.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(person)
        canvas.drawBitmap(mask, null, RectF(0f, 0f, photo.width.toFloat(), photo.height.toFloat()), null)
        val inPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN) }
        canvas.drawBitmap(photo, 0f, 0f, inPaint)
        return person
    }

    private fun updateViewMatrix() {
        val photo = completedSegmentationResult?.bitmap ?: return
        // Before layout the old matrix stays; a 1000 by 2000 photo in a 500 by 500 view scales by
        // 0.25, with an x offset of 125.
        if (width == 0 || height == 0) return
        viewMatrix.setRectToRect(
            RectF(0f, 0f, photo.width.toFloat(), photo.height.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
    }

    /** The scale from view to picture space, for gesture distances. */
    private fun pictureScale(): Float {
        val values = FloatArray(9)
        viewMatrix.getValues(values)
        // The view matrix only scales and translates, so MSCALE_X is the zoom; at 0.25, a 10-pixel
        // drag becomes 40 picture pixels.
        return if (values[Matrix.MSCALE_X] == 0f) 1f else 1f / values[Matrix.MSCALE_X]
    }

    private fun personCenter(): Pair<Float, Float> {
        val rect = completedSegmentationResult?.segmentedBitmapRect
        return (rect?.exactCenterX() ?: 0f) to (rect?.exactCenterY() ?: 0f)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The touch is declined without a result, so it passes on; otherwise all three detectors
        // see each event, and returning true keeps the gesture coming.
        if (completedSegmentationResult == null) return false
        gestureListenerProviderFactory.getRotateGestureDetector(segmentationType).onTouchEvent(event)
        gestureListenerProviderFactory.getScaleGestureDetector(segmentationType).onTouchEvent(event)
        gestureListenerProviderFactory.getScrollGestureDetector(segmentationType).onTouchEvent(event)
        return true
    }

    override fun onSpiralRotated(rotationDegrees: Float) {
        val (x, y) = personCenter()
        spiralMatrix.postRotate(rotationDegrees, x, y)
        invalidate()
    }

    override fun onSpiralScaled(detector: ScaleGestureDetector) {
        val (x, y) = personCenter()
        spiralMatrix.postScale(detector.scaleFactor, detector.scaleFactor, x, y)
        invalidate()
    }

    override fun onSpiralScrolled(distanceX: Float, distanceY: Float) {
        // Scroll distances arrive in view pixels and are converted by pictureScale, as in the
        // other scroll handlers.
        spiralMatrix.postTranslate(-distanceX * pictureScale(), -distanceY * pictureScale())
        invalidate()
    }

    override fun onAllLayersRotated(rotationDegrees: Float) {
        val (x, y) = personCenter()
        allLayersMatrix.postRotate(rotationDegrees, x, y)
        invalidate()
    }

    override fun onAllLayersScaled(detector: ScaleGestureDetector) {
        val (x, y) = personCenter()
        allLayersMatrix.postScale(detector.scaleFactor, detector.scaleFactor, x, y)
        invalidate()
    }

    override fun onAllLayersScrolled(distanceX: Float, distanceY: Float) {
        allLayersMatrix.postTranslate(-distanceX * pictureScale(), -distanceY * pictureScale())
        invalidate()
    }

    /** A double tap puts the picture back where it started. */
    override fun onDoubleTap() {
        // Only the whole-picture transform resets; the spiral's placement and the trail offset
        // stay.
        allLayersMatrix.reset()
        invalidate()
    }

    override fun onMotionScrolled(distanceX: Float, distanceY: Float) {
        // Offsets accumulate across drags; returning exactly to zero lets the next result reapply
        // the default start.
        motionDx -= distanceX * pictureScale()
        motionDy -= distanceY * pictureScale()
        invalidate()
    }

    companion object {
        private const val TRAIL_STEPS = 5
    }
}
