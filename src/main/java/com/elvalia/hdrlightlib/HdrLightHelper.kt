package com.elvalia.hdrlightlib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import kotlin.math.roundToInt

/**
 * The "HDR light" look: shadows lifted and highlights held back on a blurred base of the picture,
 * the detail above that base strengthened, and the colours made a little richer. The editors
 * apply it in place to a mutable copy before their own effect.
 */
class HdrLightHelper(context: Context) {

    /**
     * Applies the effect to [bitmap] in place; [intensity] runs from 0 (no change) to 100.
     */
    fun applyHdr(bitmap: Bitmap, intensity: Int) {
        val strength = intensity.coerceIn(0, 100) / 100f
        if (strength == 0f || !bitmap.isMutable) return
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val base = blurredLuminance(bitmap)

        for (i in pixels.indices) {
            val pixel = pixels[i]
            val red = Color.red(pixel)
            val green = Color.green(pixel)
            val blue = Color.blue(pixel)
            val luminance = luminance(red, green, blue)
            // The base is drawn towards the middle grey (tone mapping) and the detail is raised.
            val mapped = base[i] + (MIDDLE_GREY - base[i]) * strength * BASE_COMPRESSION
            val target = (mapped + (luminance - base[i]) * (1f + strength * DETAIL_BOOST)).coerceIn(0f, 255f)
            val gain = if (luminance < 1f) 1f else target / luminance
            val saturation = 1f + strength * SATURATION_BOOST
            pixels[i] = Color.argb(
                Color.alpha(pixel),
                channel(red, target, gain, saturation, luminance),
                channel(green, target, gain, saturation, luminance),
                channel(blue, target, gain, saturation, luminance)
            )
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
    }

    private fun channel(value: Int, target: Float, gain: Float, saturation: Float, luminance: Float): Int {
        val lit = if (luminance < 1f) target else value * gain
        return (target + (lit - target) * saturation).roundToInt().coerceIn(0, 255)
    }

    /** The luminance of a small copy of [bitmap] scaled back up, pixel for pixel of the original. */
    private fun blurredLuminance(bitmap: Bitmap): FloatArray {
        val width = bitmap.width
        val height = bitmap.height
        val smallWidth = (width / BLUR_FACTOR).coerceAtLeast(1)
        val smallHeight = (height / BLUR_FACTOR).coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(bitmap, smallWidth, smallHeight, true)
        val blurred = Bitmap.createScaledBitmap(small, width, height, true)
        val pixels = IntArray(width * height)
        blurred.getPixels(pixels, 0, width, 0, 0, width, height)
        if (small != bitmap) small.recycle()
        if (blurred != bitmap) blurred.recycle()
        return FloatArray(pixels.size) { luminance(Color.red(pixels[it]), Color.green(pixels[it]), Color.blue(pixels[it])) }
    }

    private fun luminance(red: Int, green: Int, blue: Int) = 0.2126f * red + 0.7152f * green + 0.0722f * blue

    private companion object {
        const val MIDDLE_GREY = 128f
        const val BASE_COMPRESSION = 0.6f
        const val DETAIL_BOOST = 2f
        const val SATURATION_BOOST = 0.4f
        const val BLUR_FACTOR = 16
    }
}
