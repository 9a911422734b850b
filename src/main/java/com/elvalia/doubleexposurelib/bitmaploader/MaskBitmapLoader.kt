/*
 * Contract for turning one specific kind of mask load result into an observable of bitmap
 * resources.
 */
package com.elvalia.doubleexposurelib.bitmaploader

import com.elvalia.android_core.data.Resource
import com.elvalia.doubleexposurelib.maskloader.MaskLoadResult
import io.reactivex.Observable

internal interface MaskBitmapLoader<T : MaskLoadResult> {

    fun loadBitmap(maskLoadResult: T): Observable<Resource<MaskBitmapResult>>
}
