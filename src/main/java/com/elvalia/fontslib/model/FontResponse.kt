package com.elvalia.fontslib.model

/**
 * The font catalogue: the fonts to list and the fonts the market offers.
 */
data class FontResponse(
    val fonts: List<FontItem>?,
    val markets: List<FontItem>?
)
