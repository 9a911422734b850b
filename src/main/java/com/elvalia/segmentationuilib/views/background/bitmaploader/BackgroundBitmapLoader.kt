/*
 * Contract that turns one kind of background load result into a stream of bitmap resources.
 */
package com.elvalia.segmentationuilib.views.background.bitmaploader

import com.elvalia.segmentationuilib.Resource
import com.elvalia.segmentationuilib.views.background.backgroundloader.BackgroundLoadResult

import io.reactivex.Observable

/**
 * Responsible from loading bitmap for background.
 */
internal interface BackgroundBitmapLoader<in T: BackgroundLoadResult> {
    /**
     * T is contravariant, so a loader for a broader result type fits where a narrower one is
     * needed.
     */
    fun loadBitmap(backgroundLoadResult: T): Observable<Resource<BackgroundBitmapResult>>
}
