/*
 * Holds the loaded mask item, which is null while loading, on error, or when there is no mask.
 */
package com.elvalia.doubleexposurelib.bitmaploader

internal data class MaskBitmapResult(val maskBitmapItem: MaskBitmapItem?)
