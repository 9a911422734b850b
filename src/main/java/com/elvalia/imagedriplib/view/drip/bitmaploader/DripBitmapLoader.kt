/*
 * Contract for turning one kind of drip load result into an Observable of drip and shadow bitmaps.
 */
package com.elvalia.imagedriplib.view.drip.bitmaploader

import com.elvalia.imagedriplib.Resource
import com.elvalia.imagedriplib.view.drip.driploader.DripLoadResult
import io.reactivex.Observable

interface DripBitmapLoader<in T : DripLoadResult> {
    fun loadBitmap(dripLoadResult: T): Observable<Resource<DripBitmapResult>>
}
