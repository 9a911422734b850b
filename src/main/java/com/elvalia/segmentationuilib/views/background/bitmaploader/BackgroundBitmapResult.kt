package com.elvalia.segmentationuilib.views.background.bitmaploader

/**
 * Represents bitmap result.
 */
internal data class BackgroundBitmapResult(val backgroundBitmapItem: BackgroundBitmapItem?)
