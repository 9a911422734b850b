package com.elvalia.popartlib.model

import android.graphics.Bitmap
import android.graphics.Color

/**
 * A pop-art look: the person's tones cut into as many flat bands as [palette] has colours (darkest
 * first), over a flat [backgroundColor].
 */
data class PopArtFilter(
    val id: String,
    val backgroundColor: Int,
    val palette: List<Int>
) {

    /** [person] with each pixel's luminance band painted in its palette colour; alpha is kept. */
    fun apply(person: Bitmap): Bitmap {
        val width = person.width
        val height = person.height
        val pixels = IntArray(width * height)
        person.getPixels(pixels, 0, width, 0, 0, width, height)
        for (i in pixels.indices) {
            val pixel = pixels[i]
            val luminance = 0.2126f * Color.red(pixel) + 0.7152f * Color.green(pixel) + 0.0722f * Color.blue(pixel)
            val band = (luminance / 256f * palette.size).toInt().coerceIn(0, palette.size - 1)
            val color = palette[band]
            pixels[i] = Color.argb(Color.alpha(pixel), Color.red(color), Color.green(color), Color.blue(color))
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    companion object {
        /** The filters the picker offers, in its order. */
        val ALL = listOf(
            PopArtFilter("pop_yellow", Color.parseColor("#FFEB3B"), listOf("#1A1A1A", "#E91E63", "#FFFFFF").map(Color::parseColor)),
            PopArtFilter("pop_cyan", Color.parseColor("#00BCD4"), listOf("#1A237E", "#FF4081", "#FFF59D").map(Color::parseColor)),
            PopArtFilter("pop_red", Color.parseColor("#F44336"), listOf("#000000", "#3F51B5", "#FFEB3B", "#FFFFFF").map(Color::parseColor)),
            PopArtFilter("pop_mono", Color.parseColor("#FFFFFF"), listOf("#000000", "#FF1744").map(Color::parseColor))
        )
    }
}
