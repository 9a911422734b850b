package com.elvalia.collagelib

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region
import android.graphics.Shader
import android.view.MotionEvent
import android.view.View
import pointlist.Collage1
import pointlist.Collage2
import pointlist.Collage3
import pointlist.Collage4
import pointlist.Collage5
import pointlist.CollageLayout
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/**
 * Draws the collage: the background (colour, pattern or blurred photo), then the photos, either
 * into the polygons of the chosen grid or, in free mode (scrapbook and blur), as layers that a
 * drag moves. Each photo keeps its own matrix, which the context menu changes.
 */
@SuppressLint("ViewConstructor")
class CollageView(context: Context, val isFreeMode: Boolean) : View(context) {

    class CollagePhoto(var bitmap: Bitmap) {
        val matrix = Matrix()
    }

    val photos = mutableListOf<CollagePhoto>()

    /** The grids for the photo count, built for the view's size. */
    var collageLayouts: List<CollageLayout> = emptyList()
        private set
    var layoutIndex = 0
        private set

    var selectedIndex = -1
        private set
    var gridLocked = false

    /** Set while the context menu's swap waits for the second photo. */
    var swapMode = false

    /** In pixels: gap around each cell, corner radius, border width. */
    var space = 0f
        set(value) { field = value; invalidate() }
    var cornerRadius = 0f
        set(value) { field = value; invalidate() }
    var borderWidth = 0f
        set(value) { field = value; invalidate() }
    var borderColor = Color.WHITE
        set(value) { field = value; invalidate() }
    var shadow = false
        set(value) { field = value; invalidate() }

    /** Free-mode photo width as a share of the view's width. */
    var photoSize = 0.5f

    /** The layer of stickers and texts over the collage. */
    var decorationLayer: View? = null

    /** Maps the decoration layer's pixels to the collage's. */
    val currentMatrixForSticker: Matrix?
        get() {
            val layer = decorationLayer ?: return null
            return Matrix().apply { setTranslate(layer.left - left.toFloat(), layer.top - top.toFloat()) }
        }

    var onSelectionChanged: ((Int) -> Unit)? = null
    var onPhotosChanged: (() -> Unit)? = null

    private var backgroundColorValue = Color.WHITE
    private var patternShader: BitmapShader? = null
    private var blurredBackground: Bitmap? = null
    var blurSource: Bitmap? = null
        private set
    var blurRadius = 0
        private set
    var cascadeNumber = 0
        set(value) { field = value; invalidate() }

    private val photoPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.rgb(0, 150, 255)
    }
    private var drawSelection = true
    private var lastX = 0f
    private var lastY = 0f

    fun setPhotos(bitmaps: List<Bitmap>) {
        photos.clear()
        bitmaps.forEach { photos.add(CollagePhoto(it)) }
        // The blur seekbars blur the first photo into the background.
        if (blurSource == null) blurSource = bitmaps.firstOrNull()
        rebuildLayouts()
    }

    fun selectLayout(index: Int) {
        layoutIndex = index
        resetMatrices()
        invalidate()
    }

    fun setBackgroundColorValue(color: Int) {
        backgroundColorValue = color
        patternShader = null
        blurredBackground = null
        invalidate()
    }

    fun setPattern(tile: Bitmap) {
        patternShader = BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        blurredBackground = null
        invalidate()
    }

    /** Uses [source], blurred by [radius] pixels, as the background. */
    fun setBlurBackground(source: Bitmap, radius: Int) {
        blurSource = source
        blurRadius = radius
        blurredBackground = blur(source, radius)
        patternShader = null
        invalidate()
    }

    fun hasBlurBackground() = blurredBackground != null

    fun select(index: Int) {
        selectedIndex = index
        invalidate()
        onSelectionChanged?.invoke(index)
    }

    /** Swaps the photos of two cells; each is fitted anew to its cell. */
    fun swap(first: Int, second: Int) {
        val bitmap = photos[first].bitmap
        photos[first].bitmap = photos[second].bitmap
        photos[second].bitmap = bitmap
        resetMatrix(first)
        resetMatrix(second)
        swapMode = false
        select(-1)
        onPhotosChanged?.invoke()
    }

    /** Puts [bitmap] in the place of the photo of [index]; a new size is fitted anew to its cell. */
    fun replace(index: Int, bitmap: Bitmap) {
        val old = photos[index].bitmap
        photos[index].bitmap = bitmap
        if (old.width != bitmap.width || old.height != bitmap.height) resetMatrix(index)
        invalidate()
    }

    /** Removes a photo; the grids become those of the new count. */
    fun delete(index: Int) {
        photos.removeAt(index)
        select(-1)
        rebuildLayouts()
        onPhotosChanged?.invoke()
    }

    fun rotate(index: Int, degrees: Float) = transform(index) { m, c -> m.postRotate(degrees, c.x, c.y) }
    fun flip(index: Int, horizontal: Boolean) =
        transform(index) { m, c -> if (horizontal) m.postScale(-1f, 1f, c.x, c.y) else m.postScale(1f, -1f, c.x, c.y) }
    fun zoom(index: Int, factor: Float) = transform(index) { m, c -> m.postScale(factor, factor, c.x, c.y) }
    fun move(index: Int, dx: Float, dy: Float) = transform(index) { m, _ -> m.postTranslate(dx, dy) }

    /** Moves the photo's centre onto its cell's centre. */
    fun center(index: Int) = transform(index) { m, c ->
        val p = photoCenter(index)
        m.postTranslate(c.x - p.x, c.y - p.y)
    }

    /** Shows the whole photo inside its cell. */
    fun fit(index: Int) {
        val bounds = cellBounds(index)
        val bitmap = photos[index].bitmap
        photos[index].matrix.setRectToRect(
            RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), bounds, Matrix.ScaleToFit.CENTER
        )
        invalidate()
    }

    /** Scales every free-mode layer to [size] of the view's width. */
    fun resizeLayers(size: Float) {
        photoSize = size
        if (isFreeMode) resetMatrices()
        invalidate()
    }

    /** The collage as a bitmap of the view's size, without the selection frame. */
    fun createBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(max(width, 1), max(height, 1), Bitmap.Config.ARGB_8888)
        drawSelection = false
        draw(Canvas(bitmap))
        drawSelection = true
        return bitmap
    }

    fun cellPath(index: Int): Path {
        if (isFreeMode) {
            val bitmap = photos[index].bitmap
            val corners = floatArrayOf(0f, 0f, bitmap.width.toFloat(), 0f,
                bitmap.width.toFloat(), bitmap.height.toFloat(), 0f, bitmap.height.toFloat())
            photos[index].matrix.mapPoints(corners)
            return polygonPath(Array(4) { PointF(corners[it * 2], corners[it * 2 + 1]) })
        }
        val layout = collageLayouts[layoutIndex]
        val polygon = layout.shapeList[index]
        val path = polygonPath(if (space > 0f) inset(polygon, space) else polygon)
        val mask = layout.maskPairListSvg.firstOrNull { it.index == index } ?: return path
        return maskPath(mask.id, RectF().also { path.computeBounds(it, true) })
    }

    /** The cell (or layer) under (x, y), the topmost first; -1 for none. */
    fun photoAt(x: Float, y: Float): Int {
        for (i in drawOrder().reversed()) {
            val path = cellPath(i)
            val bounds = RectF()
            path.computeBounds(bounds, true)
            val region = Region()
            region.setPath(path, Region(bounds.left.toInt() - 1, bounds.top.toInt() - 1, bounds.right.toInt() + 1, bounds.bottom.toInt() + 1))
            if (region.contains(x.toInt(), y.toInt())) return i
        }
        return -1
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        rebuildLayouts()
    }

    override fun onDraw(canvas: Canvas) {
        drawBackground(canvas)
        for (i in drawOrder()) {
            val path = cellPath(i)
            val corner = if (cornerRadius > 0f) CornerPathEffect(cornerRadius) else null
            if (shadow) {
                shadowPaint.pathEffect = corner
                shadowPaint.setShadowLayer(max(borderWidth, 8f), 0f, 4f, Color.argb(160, 0, 0, 0))
                canvas.drawPath(path, shadowPaint)
            }
            val shader = BitmapShader(photos[i].bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            shader.setLocalMatrix(photos[i].matrix)
            photoPaint.shader = shader
            photoPaint.pathEffect = corner
            canvas.drawPath(path, photoPaint)
            if (borderWidth > 0f) {
                borderPaint.strokeWidth = borderWidth
                borderPaint.color = borderColor
                borderPaint.pathEffect = corner
                canvas.drawPath(path, borderPaint)
            }
            if (drawSelection && i == selectedIndex) canvas.drawPath(path, selectionPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                val index = photoAt(event.x, event.y)
                if (swapMode && selectedIndex >= 0 && index >= 0 && index != selectedIndex) {
                    swap(selectedIndex, index)
                } else if (index != selectedIndex || isFreeMode) {
                    if (isFreeMode && index >= 0) {
                        // A touched layer comes to the front.
                        photos.add(photos.removeAt(index))
                        select(photos.size - 1)
                    } else {
                        select(index)
                    }
                } else {
                    select(-1)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (selectedIndex >= 0 && !gridLocked) move(selectedIndex, event.x - lastX, event.y - lastY)
                lastX = event.x
                lastY = event.y
            }
        }
        return true
    }

    private fun drawBackground(canvas: Canvas) {
        val blurred = blurredBackground
        val pattern = patternShader
        when {
            blurred != null -> {
                val dst = RectF(0f, 0f, width.toFloat(), height.toFloat())
                canvas.drawBitmap(blurred, centerCrop(blurred, dst), backgroundPaint)
                // The cascade draws smaller copies of the background, each inside the last.
                for (k in 1..cascadeNumber) {
                    val scale = 1f - k * 0.8f / (cascadeNumber + 1)
                    val inner = RectF(dst.centerX() - dst.width() * scale / 2, dst.centerY() - dst.height() * scale / 2,
                        dst.centerX() + dst.width() * scale / 2, dst.centerY() + dst.height() * scale / 2)
                    canvas.save()
                    canvas.clipRect(inner)
                    canvas.drawBitmap(blurred, centerCrop(blurred, inner), backgroundPaint)
                    canvas.restore()
                    borderPaint.strokeWidth = 2f
                    borderPaint.color = Color.WHITE
                    borderPaint.pathEffect = null
                    canvas.drawRect(inner, borderPaint)
                }
            }
            pattern != null -> {
                backgroundPaint.shader = pattern
                canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
                backgroundPaint.shader = null
            }
            else -> canvas.drawColor(backgroundColorValue)
        }
    }

    /** In a grid the cell that clears the others is drawn last, over them. */
    private fun drawOrder(): List<Int> {
        if (isFreeMode || collageLayouts.isEmpty()) return photos.indices.toList()
        val count = min(photos.size, collageLayouts[layoutIndex].shapeList.size)
        val clear = collageLayouts[layoutIndex].clearIndex
        return (0 until count).filter { it != clear } + listOfNotNull(clear.takeIf { it in 0 until count })
    }

    private fun rebuildLayouts() {
        if (width == 0 || height == 0) return
        collageLayouts = if (isFreeMode) emptyList() else when (photos.size) {
            0 -> emptyList()
            1 -> Collage1(width, height).collageLayoutList
            2 -> Collage2(width, height).collageLayoutList
            3 -> Collage3(width, height).collageLayoutList
            4 -> Collage4(width, height).collageLayoutList
            else -> Collage5(width, height).collageLayoutList
        }
        if (layoutIndex >= collageLayouts.size) layoutIndex = 0
        resetMatrices()
        invalidate()
    }

    private fun resetMatrices() {
        photos.indices.forEach { resetMatrix(it) }
    }

    private fun resetMatrix(index: Int) {
        val bitmap = photos[index].bitmap
        val src = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        if (isFreeMode) {
            // Layers start staggered from the top left, each photoSize of the width across.
            val w = width * photoSize
            val h = w * bitmap.height / bitmap.width
            val step = (width - w) / max(photos.size, 1)
            val left = step * index
            val top = (height - h) * index / max(photos.size, 1)
            photos[index].matrix.setRectToRect(src, RectF(left, top, left + w, top + h), Matrix.ScaleToFit.FILL)
        } else if (collageLayouts.isNotEmpty() && index < collageLayouts[layoutIndex].shapeList.size) {
            photos[index].matrix.set(centerCrop(bitmap, cellBounds(index)))
        }
    }

    private fun cellBounds(index: Int): RectF {
        val bounds = RectF()
        cellPath(index).computeBounds(bounds, true)
        return bounds
    }

    private fun photoCenter(index: Int): PointF {
        val bitmap = photos[index].bitmap
        val p = floatArrayOf(bitmap.width / 2f, bitmap.height / 2f)
        photos[index].matrix.mapPoints(p)
        return PointF(p[0], p[1])
    }

    private fun transform(index: Int, change: (Matrix, PointF) -> Unit) {
        val bounds = cellBounds(index)
        change(photos[index].matrix, PointF(bounds.centerX(), bounds.centerY()))
        invalidate()
    }

    companion object {
        fun centerCrop(bitmap: Bitmap, dst: RectF): Matrix {
            val scale = max(dst.width() / bitmap.width, dst.height() / bitmap.height)
            return Matrix().apply {
                setScale(scale, scale)
                postTranslate(dst.centerX() - bitmap.width * scale / 2, dst.centerY() - bitmap.height * scale / 2)
            }
        }

        /**
         * The cell's mask shape [id] within [bounds]. The masks' own outlines are not in the
         * tree: each id gets a plain placeholder, an ellipse for even ids and for odd ones a
         * regular polygon with 3 to 8 corners.
         */
        fun maskPath(id: Int, bounds: RectF): Path {
            if (id % 2 == 0) return Path().apply { addOval(bounds, Path.Direction.CW) }
            val corners = 3 + (id / 2) % 6
            return polygonPath(Array(corners) {
                val angle = 2 * Math.PI * it / corners - Math.PI / 2
                PointF(bounds.centerX() + bounds.width() / 2 * kotlin.math.cos(angle).toFloat(),
                    bounds.centerY() + bounds.height() / 2 * kotlin.math.sin(angle).toFloat())
            })
        }

        fun polygonPath(points: Array<PointF>): Path = Path().apply {
            moveTo(points[0].x, points[0].y)
            for (i in 1 until points.size) lineTo(points[i].x, points[i].y)
            close()
        }

        /**
         * Moves each edge of [polygon] inwards by [distance] and joins the moved edges where they
         * meet.
         */
        fun inset(polygon: Array<PointF>, distance: Float): Array<PointF> {
            val n = polygon.size
            var area = 0f
            for (i in 0 until n) {
                val a = polygon[i]
                val b = polygon[(i + 1) % n]
                area += a.x * b.y - b.x * a.y
            }
            val sign = if (area > 0) 1f else -1f
            // Each edge as a point on the moved line and its direction.
            val lines = Array(n) { i ->
                val a = polygon[i]
                val b = polygon[(i + 1) % n]
                val len = hypot(b.x - a.x, b.y - a.y).takeIf { it > 0f } ?: 1f
                val nx = -(b.y - a.y) / len * sign
                val ny = (b.x - a.x) / len * sign
                floatArrayOf(a.x + nx * distance, a.y + ny * distance, b.x - a.x, b.y - a.y)
            }
            return Array(n) { i ->
                val p = lines[(i + n - 1) % n]
                val q = lines[i]
                val cross = p[2] * q[3] - p[3] * q[2]
                if (kotlin.math.abs(cross) < 1e-6f) {
                    PointF(q[0], q[1])
                } else {
                    val t = ((q[0] - p[0]) * q[3] - (q[1] - p[1]) * q[2]) / cross
                    PointF(p[0] + p[2] * t, p[1] + p[3] * t)
                }
            }
        }

        /** A blur by scaling down by [radius] and back up with filtering. */
        fun blur(source: Bitmap, radius: Int): Bitmap {
            if (radius <= 1) return source
            val small = Bitmap.createScaledBitmap(
                source, max(1, source.width / radius), max(1, source.height / radius), true
            )
            return Bitmap.createScaledBitmap(small, source.width, source.height, true)
        }
    }
}

