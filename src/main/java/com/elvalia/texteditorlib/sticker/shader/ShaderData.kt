package com.elvalia.texteditorlib.sticker.shader

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * What a part of the text (fill, stroke, background, shadow) is painted with: colour stops or a
 * texture.
 */
sealed class ShaderData {

    /**
     * Colour stops spread along [orientation]; a plain colour repeats one stop.
     */
    data class Color(
        val colors: List<String>,
        val orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    ) : ShaderData() {
        val colorInts: IntArray
            get() = colors.map { android.graphics.Color.parseColor(it) }.toIntArray()
    }

    /**
     * A texture, repeated over the painted area. The bitmap is null when the asset did not load.
     */
    data class Pattern(val name: String, val bitmap: Bitmap?) : ShaderData()

    /**
     * The shader that paints [width] x [height] with this data, or null for a missing texture.
     */
    fun createShader(width: Float, height: Float): Shader? = when (this) {
        is Color -> {
            val (x0, y0, x1, y1) = gradientLine(orientation, width, height)
            LinearGradient(x0, y0, x1, y1, colorInts, null, Shader.TileMode.CLAMP)
        }
        is Pattern -> bitmap?.let { BitmapShader(it, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT) }
    }

    /**
     * A preview of this data for the selection lists.
     */
    fun createDrawable(resources: Resources): Drawable = when (this) {
        is Color -> GradientDrawable(orientation, colorInts)
        is Pattern -> bitmap?.let { BitmapDrawable(resources, it) } ?: ColorDrawable(android.graphics.Color.LTGRAY)
    }

    private fun gradientLine(orientation: GradientDrawable.Orientation, w: Float, h: Float): FloatArray =
        when (orientation) {
            GradientDrawable.Orientation.TOP_BOTTOM -> floatArrayOf(0f, 0f, 0f, h)
            GradientDrawable.Orientation.TR_BL -> floatArrayOf(w, 0f, 0f, h)
            GradientDrawable.Orientation.RIGHT_LEFT -> floatArrayOf(w, 0f, 0f, 0f)
            GradientDrawable.Orientation.BR_TL -> floatArrayOf(w, h, 0f, 0f)
            GradientDrawable.Orientation.BOTTOM_TOP -> floatArrayOf(0f, h, 0f, 0f)
            GradientDrawable.Orientation.BL_TR -> floatArrayOf(0f, h, w, 0f)
            GradientDrawable.Orientation.LEFT_RIGHT -> floatArrayOf(0f, 0f, w, 0f)
            GradientDrawable.Orientation.TL_BR -> floatArrayOf(0f, 0f, w, h)
        }
}
