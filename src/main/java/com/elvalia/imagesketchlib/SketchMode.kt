package com.elvalia.imagesketchlib

import androidx.annotation.StringRes

/**
 * The ways the line art is drawn. The name goes to analytics, so it stays stable.
 */
enum class SketchMode(@StringRes val modeName: Int) {
    SKETCH_DEFAULT(R.string.sketch_mode_default),
    SKETCH_GLOW(R.string.sketch_mode_glow),
    SKETCH_GLITCH(R.string.sketch_mode_glitch),
    SKETCH_BG(R.string.sketch_mode_bg),
    SKETCH_SINGLE_BG(R.string.sketch_mode_single_bg)
}
