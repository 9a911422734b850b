/*
 * Carries the decoded item, which is null while loading, after a failure, or for an empty
 * background.
 */
package com.elvalia.imagedriplib.view.background.bitmaploader

internal data class BackgroundBitmapResult(val backgroundBitmapItem: BackgroundBitmapItem?)
