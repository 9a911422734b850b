/*
 * Answers an empty drip load result at once with a single success that holds no drip or shadow
 * bitmap, and emits no loading value first.
 */
package com.elvalia.imagedriplib.view.drip.bitmaploader

import com.elvalia.imagedriplib.Resource
import com.elvalia.imagedriplib.view.drip.driploader.DripLoadResult
import io.reactivex.Observable

class EmptyDripBitmapLoader : DripBitmapLoader<DripLoadResult.EmptyDripLoadResult> {

    override fun loadBitmap(dripLoadResult: DripLoadResult.EmptyDripLoadResult) =
        Observable.just(
            Resource.success(
                value = DripBitmapResult(
                    dripBitmapItem = null,
                    shadowBitmapItem = null
                )
            )
        )
}
