/*
 * Pairs the drip bitmap with its shadow bitmap, and either one may be null.
 */
package com.elvalia.imagedriplib.view.drip.bitmaploader

data class DripBitmapResult(
    val dripBitmapItem: DripBitmapItem?,
    val shadowBitmapItem: ShadowBitmapItem?
)
