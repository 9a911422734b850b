/*
 * Composes the duotone picture on a Canvas from the state set by setPhoto and setItem, each of
 * which triggers a redraw. onDraw fits the photo into the view and createResultBitmap renders at
 * the photo's pixel size. Both share the private draw method, so the screen and the saved file are
 * composed the same way. setPhoto cuts the person out once, so each draw only scales the cut-out
 * bitmap.
 */
package com.elvalia.duotonelib.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.elvalia.duotonelib.bitmaploader.BitmapLoadResult
import com.elvalia.duotonelib.japper.BackgroundData
import com.elvalia.duotonelib.japper.BackgroundType
import com.elvalia.duotonelib.model.ItemDataModel
import com.elvalia.duotonelib.util.HexColorHelper
import com.elvalia.duotonelib.util.PaintHelper
import com.elvalia.duotonelib.util.extensions.getEndPoint
import com.elvalia.duotonelib.util.extensions.getStartPoint
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/**
 * The duotone picture: the item's background gradient, its back layer, the person cut out of the
 * lit photo in the item's two colours, then its front layer. Before an item is loaded the lit
 * photo shows as it is.
 */
class DuoToneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var photo: Bitmap? = null
    /**
     * The photo with everything outside the mask made transparent; null when there is no mask.
     */
    private var person: Bitmap? = null
    private var item: ItemDataModel? = null
    private var layers: BitmapLoadResult? = null

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    /**
     * Separate from bitmapPaint because it carries the item's colour filter, which must not tint
     * the layers.
     */
    private val personPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val imageRect = RectF()

    /** The lit photo and the person's mask (opaque where the person is). */
    fun setPhoto(photo: Bitmap?, mask: Bitmap?) {
        this.photo = photo
        person = if (photo != null && mask != null) cutOut(photo, mask) else null
        invalidate()
    }

    fun setItem(item: ItemDataModel?, layers: BitmapLoadResult?) {
        this.item = item
        this.layers = layers
        invalidate()
    }

    /** The picture at the photo's own size, as it is saved. */
    fun createResultBitmap(): Bitmap? {
        val source = photo ?: return null
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        // Drawing into a rect equal to the bitmap fills it with no letterbox margins.
        draw(Canvas(result), RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()))
        return result
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = photo ?: return
        // Fits the whole photo inside the view while keeping its aspect ratio; for example, a
        // 1080x1920 view and a 1000x1000 photo give a scale of 1.08 and a centred 1080x1080 rect
        // from y 420 to 1500.
        val scale = min(width / source.width.toFloat(), height / source.height.toFloat())
        val drawnWidth = source.width * scale
        val drawnHeight = source.height * scale
        imageRect.set(
            (width - drawnWidth) / 2f,
            (height - drawnHeight) / 2f,
            (width + drawnWidth) / 2f,
            (height + drawnHeight) / 2f
        )
        draw(canvas, imageRect)
    }

    private fun draw(canvas: Canvas, rect: RectF) {
        val source = photo ?: return
        val item = item
        // Without an item or a cut-out person, the plain photo is drawn over the whole rect.
        if (item == null || person == null) {
            canvas.drawBitmap(source, null, rect, bitmapPaint)
            return
        }
        canvas.save()
        // Clipping keeps the full-canvas colour fill of a one-colour background inside the photo's
        // rect.
        canvas.clipRect(rect)
        drawBackground(canvas, rect, item.backgroundData)
        layers?.backgroundBitmapLoadResult?.bitmap?.let { canvas.drawBitmap(it, null, rect, bitmapPaint) }
        personPaint.colorFilter = item.colorFilter
        // person is non-null here; the check above returned otherwise.
        canvas.drawBitmap(person!!, null, rect, personPaint)
        layers?.foregroundBitmapLoadResult?.bitmap?.let { canvas.drawBitmap(it, null, rect, bitmapPaint) }
        canvas.restore()
    }

    private fun drawBackground(canvas: Canvas, rect: RectF, backgroundData: BackgroundData) {
        // Null entries are dropped before parsing; no colours means no background, and one colour
        // means a plain fill.
        val colors = HexColorHelper.getColorList(backgroundData.colors.filterNotNull())
        if (colors.isEmpty()) return
        if (colors.size == 1) {
            canvas.drawColor(colors[0])
            return
        }
        backgroundPaint.shader = when (backgroundData.type) {
            BackgroundType.LINEAR -> {
                // A missing angle counts as 0.
                val orientation = PaintHelper.getGradientOrientation(backgroundData.angle ?: 0)
                val start = rect.getStartPoint(orientation)
                val end = rect.getEndPoint(orientation)
                LinearGradient(start.x, start.y, end.x, end.y, colors, null, Shader.TileMode.CLAMP)
            }
            BackgroundType.RADIAL -> {
                // Either the circle touches the shorter edges, or it reaches the corners.
                val radius = if (backgroundData.isRadiusEqualMinEdge == true) {
                    // For example, a 1080x1920 rect gives 540 here and about 1101 from the
                    // diagonal below.
                    min(rect.width(), rect.height()) / 2f
                } else {
                    hypot(rect.width(), rect.height()) / 2f
                }
                // Kept at least 1 because RadialGradient rejects a radius of zero or less.
                RadialGradient(rect.centerX(), rect.centerY(), max(radius, 1f), colors, null, Shader.TileMode.CLAMP)
            }
        }
        canvas.drawRect(rect, backgroundPaint)
    }

    private fun cutOut(photo: Bitmap, mask: Bitmap): Bitmap {
        val result = Bitmap.createBitmap(photo.width, photo.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(photo, 0f, 0f, null)
        // DST_IN keeps the photo's pixels only where the mask is opaque, multiplying their alpha
        // by the mask's alpha.
        val maskPaint = Paint(Paint.FILTER_BITMAP_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }
        // The mask is stretched to the photo's size, so a mask of another resolution still lines
        // up.
        canvas.drawBitmap(mask, null, RectF(0f, 0f, photo.width.toFloat(), photo.height.toFloat()), maskPaint)
        return result
    }
}
