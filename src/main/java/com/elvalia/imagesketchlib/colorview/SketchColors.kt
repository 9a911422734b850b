/*
 * Fixed palettes of SketchColorData, one list for each drawing mode except single-background. The
 * default mode gets plain colours and two-stop gradients, glow gets plain colours, glitch gets
 * split-colour gradient pairs and the background mode gets line-over-background pairs. Entries are
 * known only by their position, so reordering a list changes which colour a saved index refers to.
 */
package com.elvalia.imagesketchlib.colorview

/**
 * The palette of each mode; the first entry of each is the one a mode starts with.
 */
object SketchColors {

    val defaultSketchModeColors = listOf(
        SketchColorData(SketchColorType.COLOR_SINGLE, "#ffffff"),
        SketchColorData(SketchColorType.COLOR_SINGLE, "#ffeb3b"),
        SketchColorData(SketchColorType.COLOR_SINGLE, "#ff5252"),
        SketchColorData(SketchColorType.COLOR_SINGLE, "#40c4ff"),
        SketchColorData(SketchColorType.COLOR_SINGLE, "#69f0ae"),
        SketchColorData(SketchColorType.COLOR_SINGLE_GRADIENT, "#ff4081", gradientColors = listOf("#ff4081", "#7c4dff")),
        SketchColorData(SketchColorType.COLOR_SINGLE_GRADIENT, "#ffd740", gradientColors = listOf("#ffd740", "#ff3d00"))
    )

    val glowSketchModeColors = listOf(
        SketchColorData(SketchColorType.COLOR_SINGLE, "#f961b4"),
        SketchColorData(SketchColorType.COLOR_SINGLE, "#00e5ff"),
        SketchColorData(SketchColorType.COLOR_SINGLE, "#ffea00"),
        SketchColorData(SketchColorType.COLOR_SINGLE, "#76ff03"),
        SketchColorData(SketchColorType.COLOR_SINGLE, "#d500f9")
    )

    val glitchSketchModeColors = listOf(
        SketchColorData(SketchColorType.COLOR_ONLY_TOP_GRADIENT, "#ffffff", gradientColors = listOf("#ff1744", "#00e5ff")),
        SketchColorData(SketchColorType.COLOR_ONLY_TOP_GRADIENT, "#ffffff", gradientColors = listOf("#d500f9", "#76ff03")),
        SketchColorData(SketchColorType.COLOR_ONLY_TOP_GRADIENT, "#ffeb3b", gradientColors = listOf("#2979ff", "#ff9100"))
    )

    val bgSketchModeColors = listOf(
        SketchColorData(SketchColorType.COLOR_DOUBLE, "#212121", bottomColor = "#fafafa"),
        SketchColorData(SketchColorType.COLOR_DOUBLE, "#ffffff", bottomColor = "#1a237e"),
        SketchColorData(SketchColorType.COLOR_DOUBLE, "#ffeb3b", bottomColor = "#b71c1c"),
        SketchColorData(SketchColorType.COLOR_DOUBLE, "#004d40", bottomColor = "#a7ffeb")
    )
}
