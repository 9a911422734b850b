/*
 * Contract for a loader that turns one kind of background load result into an Observable of bitmap
 * Resource states.
 */
package com.elvalia.imagedriplib.view.background.bitmaploader

import com.elvalia.imagedriplib.Resource
import com.elvalia.imagedriplib.view.background.backgroundloader.BackgroundLoadResult

import io.reactivex.Observable

internal interface BackgroundBitmapLoader<in T : BackgroundLoadResult> {

    fun loadBitmap(backgroundLoadResult: T): Observable<Resource<BackgroundBitmapResult>>
}
