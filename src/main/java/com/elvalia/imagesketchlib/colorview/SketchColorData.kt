package com.elvalia.imagesketchlib.colorview

/**
 * One palette entry. Colours are "#rrggbb" strings as the SVG CSS takes them: [topColor] is the
 * line colour (the glow colour in glow mode), [bottomColor] the background of the background mode,
 * and [gradientColors] the line gradient (the two split colours in glitch mode).
 */
data class SketchColorData(
    val sketchColorType: SketchColorType,
    val topColor: String?,
    val bottomColor: String? = null,
    val gradientColors: List<String>? = null
)

enum class SketchColorType {
    COLOR_SINGLE,
    COLOR_DOUBLE,
    COLOR_SINGLE_GRADIENT,
    COLOR_ONLY_TOP_GRADIENT
}
