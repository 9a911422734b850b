package com.elvalia.imagesketchlib.colorview

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader

/**
 * A palette entry in the list: a single colour, two halves (line over background) or a gradient.
 */
class SketchColorItemViewState(
    val sketchColorData: SketchColorData,
    override var isSelected: Boolean = false
) : SketchItemViewState(isSelected) {

    val singleColor: Int
        get() = parse(sketchColorData.topColor)

    val topColor: Int
        get() = parse(sketchColorData.topColor)

    val bottomColor: Int
        get() = parse(sketchColorData.bottomColor ?: sketchColorData.topColor)

    /**
     * A diagonal gradient over a [width] x [height] swatch; null without two gradient colours.
     */
    fun getLinearGradient(width: Float, height: Float): Shader? {
        val colors = sketchColorData.gradientColors?.map { parse(it) }?.takeIf { it.size >= 2 }
            ?: return null
        return LinearGradient(0f, 0f, width, height, colors.toIntArray(), null, Shader.TileMode.CLAMP)
    }

    private fun parse(color: String?) = color?.let { Color.parseColor(it) } ?: Color.WHITE
}
