package com.elvalia.fontslib.model

/**
 * One font of the catalogue. [fontUri] is `assets://<path>` for a font shipped in the app's
 * assets or `gf://<family name>` for a Google font.
 */
data class FontItem(
    val fontId: String,
    val fontName: String,
    val availableType: AvailableType,
    val fontUri: String,
    val displayListType: String?,
    val isPro: Boolean
)
