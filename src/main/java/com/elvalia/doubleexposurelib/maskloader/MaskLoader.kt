package com.elvalia.doubleexposurelib.maskloader

import com.elvalia.doubleexposurelib.downloader.MaskDataDownloader
import com.elvalia.doubleexposurelib.model.MaskDataModel
import com.elvalia.doubleexposurelib.model.Origin
import io.reactivex.Observable

/**
 * Loads a chosen mask: a remote one is downloaded first (each download state is emitted), an
 * asset one or the "none" item is ready at once.
 */
internal class MaskLoader(private val maskDataDownloader: MaskDataDownloader) {

    fun load(maskDataModel: MaskDataModel): Observable<MaskLoadResult> {
        val maskItem = maskDataModel.maskItem
        return when {
            maskItem.isEmpty -> Observable.just<MaskLoadResult>(MaskLoadResult.EmptyMaskLoadResult(maskItem))
            maskDataModel.origin == Origin.REMOTE -> maskDataDownloader.load(maskItem).toObservable()
                .map<MaskLoadResult> { MaskLoadResult.RemoteMaskLoadResult(maskItem, it) }
            else -> Observable.just<MaskLoadResult>(MaskLoadResult.AssetMaskLoadResult(maskItem))
        }
    }
}
