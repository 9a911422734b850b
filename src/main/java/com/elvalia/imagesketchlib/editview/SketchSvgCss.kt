/*
 * Holds the style values for drawing a sketch as SVG and renders them as one CSS rule.
 * updateSketchSvgCss sets line color, glow color, gradient, stroke width and glow width from the
 * chosen SketchMode and color entry, and provideCss then writes the current values into a
 * universal selector string. The fields are mutable and persist between updates, so glowWidth
 * keeps its last glow-mode value after another mode is chosen.
 */
package com.elvalia.imagesketchlib.editview

import com.elvalia.imagesketchlib.SketchMode
import com.elvalia.imagesketchlib.colorview.SketchColorData

data class SketchSvgCss(
    var selectedSvgLineColor: String = DEFAULT_LINE_COLOR,
    var strokeWidth: Float = DEFAULT_STROKE_WIDTH,
    var documentScale: Float = DEFAULT_DOCUMENT_SCALE,
    var selectedSvgGlowColor: String = GLOW_COLOR_NONE,
    var glowWidth: Float = DEFAULT_GLOW_WIDTH,
    var gradientColor: String = GRADIENT_COLOR_NONE
) {

    companion object {
        private const val DEFAULT_LINE_COLOR = "#ffffff"
        private const val GRADIENT_COLOR_NONE = "none"
        private const val GLOW_COLOR_NONE = "transparent"
        private const val DEFAULT_STROKE_WIDTH = 1f
        private const val DEFAULT_DOCUMENT_SCALE = 1f
        private const val DEFAULT_GLOW_WIDTH = 120f
        private const val GRADIENT_COLOR_SEPARATOR = "-"
        private const val INITIAL_STROKE_WIDTH = 15f
        private const val DEFAULT_GLOW_COLOR = "#f961b4"
        private const val DEFAULT_GLITCH_SCALE_FACTOR = 0.1f
        private const val DEFAULT_GLOW_SCALE_FACTOR = 1.5f
    }

    /**
     * In glow mode the stroke is fixed at 15 and strokeProgress drives only the glow width, so
     * progress 20 gives 20 × 1.5 = 30. Glitch mode fixes the stroke at 1.5. A null color entry
     * falls back to the default line color, the default glow color and no gradient.
     */
    fun updateSketchSvgCss(
        sketchMode: SketchMode,
        sketchColorData: SketchColorData?,
        strokeProgress: Float = INITIAL_STROKE_WIDTH,
        sketchDocumentScale: Float
    ) {
        documentScale = sketchDocumentScale
        // Glow and single-background modes always use the default line color and ignore topColor;
        // in glow mode topColor becomes the glow color instead.
        selectedSvgLineColor = when (sketchMode) {
            SketchMode.SKETCH_GLOW -> {
                DEFAULT_LINE_COLOR
            }
            SketchMode.SKETCH_SINGLE_BG -> {
                DEFAULT_LINE_COLOR
            }
            else -> {
                sketchColorData?.topColor ?: DEFAULT_LINE_COLOR
            }
        }

        selectedSvgGlowColor = when (sketchMode) {
            SketchMode.SKETCH_GLOW -> {
                sketchColorData?.topColor ?: DEFAULT_GLOW_COLOR
            }
            else -> {
                GLOW_COLOR_NONE
            }
        }

        gradientColor = when (sketchMode) {
            SketchMode.SKETCH_SINGLE_BG -> {
                GRADIENT_COLOR_NONE
            }
            else -> {
                // Gradient colors are joined with dashes, so #111 and #222 give "#111-#222". A
                // null entry or null list gives "none", but an empty list gives an empty string.
                sketchColorData?.gradientColors?.joinToString(separator = GRADIENT_COLOR_SEPARATOR)
                    ?: GRADIENT_COLOR_NONE
            }
        }

        strokeWidth = when (sketchMode) {
            SketchMode.SKETCH_GLOW -> {
                INITIAL_STROKE_WIDTH
            }
            SketchMode.SKETCH_GLITCH -> {
                1.5f
            }
            else -> {
                strokeProgress
            }
        }

        // Glow width only follows the stroke progress in glow mode; other modes keep the current value
        glowWidth = when (sketchMode) {
            SketchMode.SKETCH_GLOW -> {
                strokeProgress * DEFAULT_GLOW_SCALE_FACTOR
            }
            else -> {
                glowWidth
            }
        }
    }

    /**
     * Float fields print with a decimal point, for example stroke-width:15.0, and documentScale is
     * not written into this string.
     */
    fun provideCss(): String {
        return "*{stroke:$selectedSvgLineColor;fill:$selectedSvgLineColor;stroke-width:$strokeWidth;glow-color:$selectedSvgGlowColor;glow-width:$glowWidth;gradient-colors:$gradientColor}"
    }
}
