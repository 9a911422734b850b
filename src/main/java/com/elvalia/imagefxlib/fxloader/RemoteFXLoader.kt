package com.elvalia.imagefxlib.fxloader

import com.elvalia.imagefxlib.downloader.FXDataDownloader
import com.elvalia.imagefxlib.japper.FXItem

import io.reactivex.Observable

/**
 * Remote FX are downloaded through FileBox; each download state is tagged with its item.
 */
class RemoteFXLoader(
    private val fxDataDownloader: FXDataDownloader
) : FXLoader<FXLoadResult.RemoteFXLoadResult> {

    override fun loadFX(fxItem: FXItem): Observable<FXLoadResult.RemoteFXLoadResult> =
        fxDataDownloader.load(fxItem).toObservable()
            .map { fileBoxMultiResponse -> FXLoadResult.RemoteFXLoadResult(fxItem, fileBoxMultiResponse) }
}
