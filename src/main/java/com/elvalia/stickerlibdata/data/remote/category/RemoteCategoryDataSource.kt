/*
 * Turns the one-shot category request into an Observable that first emits an empty list, then the
 * fetched list followed by completion, or an error instead.
 */
package com.elvalia.stickerlibdata.data.remote.category

import com.elvalia.stickerlibdata.data.remote.StickerService
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerCategory
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * Remote data source of categories.
 */
class RemoteCategoryDataSource(private val stickerService: StickerService) {
    fun fetchStickerCategories(): Observable<List<RemoteStickerCategory>> {
        // The empty list reaches subscribers at once, before the network answer arrives.
        return Observable.create{ emitter ->
            emitter.onNext(arrayListOf())

            try {
                // Handing the inner subscription to the emitter means disposing the Observable
                // also cancels the request.
                emitter.setDisposable(stickerService.getStickerCategories().subscribe(Consumer { stickers ->
                    if (emitter.isDisposed.not()) {
                        emitter.onNext(stickers)
                        emitter.onComplete()
                    }
                }, Consumer {
                    if (emitter.isDisposed.not()) {
                        emitter.onError(it)
                    }
                }))
            } catch (e:Exception) {
                // This catches exceptions thrown synchronously while subscribing, which the error
                // Consumer does not see.
                if (emitter.isDisposed.not()) {
                    emitter.onError(e)
                }
            }
        }
    }
}
