package com.elvalia.popartlib.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.elvalia.popartlib.model.PopArtFilter
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The pop-art picture: the chosen filter's flat background with the person (inside the mask) in
 * the filter's colour bands, laid over the lit photo at [strength] (0 shows the lit photo alone).
 */
class PopArtView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var photo: Bitmap? = null
    private var person: Bitmap? = null
    private var filteredPerson: Bitmap? = null

    var filter: PopArtFilter? = null
        set(value) {
            field = value
            filteredPerson = null
            invalidate()
        }

    var strength = 1f
        set(value) {
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val imageRect = RectF()

    /** The lit photo and the person's mask (opaque where the person is). */
    fun setPhoto(photo: Bitmap?, mask: Bitmap?) {
        this.photo = photo
        person = if (photo != null && mask != null) cutOut(photo, mask) else null
        filteredPerson = null
        invalidate()
    }

    /** The person cut out of the lit photo. */
    fun getPerson(): Bitmap? = person

    /** The picture at the photo's own size, as it is saved. */
    fun createResultBitmap(): Bitmap? {
        val source = photo ?: return null
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        draw(Canvas(result), RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()))
        return result
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = photo ?: return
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
        canvas.drawBitmap(source, null, rect, bitmapPaint)
        val filter = filter ?: return
        val person = person ?: return
        val filtered = filteredPerson ?: filter.apply(person).also { filteredPerson = it }
        val alpha = (strength * 255).roundToInt()
        if (alpha == 0) return
        // The pop-art layer is drawn whole, then laid over the photo at the strength's alpha.
        canvas.saveLayerAlpha(rect, alpha)
        canvas.clipRect(rect)
        canvas.drawColor(filter.backgroundColor)
        canvas.drawBitmap(filtered, null, rect, bitmapPaint)
        canvas.restore()
    }

    private fun cutOut(photo: Bitmap, mask: Bitmap): Bitmap {
        val result = Bitmap.createBitmap(photo.width, photo.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(photo, 0f, 0f, null)
        val maskPaint = Paint(Paint.FILTER_BITMAP_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }
        canvas.drawBitmap(mask, null, RectF(0f, 0f, photo.width.toFloat(), photo.height.toFloat()), maskPaint)
        return result
    }
}
