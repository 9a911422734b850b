package com.elvalia.imagefxlib.bitmaploader

/**
 * Contains loaded fx item.
 * @param fxBitmapItem Null if loading failed.
 */
data class FXBitmapResult(val fxBitmapItem: FXBitmapItem?)
