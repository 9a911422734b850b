/*
 * Holds the sticker collections for one set of collection ids and publishes them as a view state
 * through LiveData. load subscribes once to the usecase stream and posts each emitted list on the
 * main thread. onCleared disposes that subscription. downloadCollection hands an entity straight
 * to the same usecase.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elvalia.errorreporterlib.LyrebirdErrorReporter
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity
import com.elvalia.stickerlibdata.domain.StickerCollectionUsecaseProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import net.elvalia.stickerkeyboardlib.util.binding.ImagePreviewSize

/**
 * The collections of one category, as they load, download and change.
 */
class StickerCollectionViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Taken from the provider's shared instance, so every view model built from the same
     * application gets the usecase through one access point.
     */
    private val stickerCollectionUsecase =
        StickerCollectionUsecaseProvider.getInstance(application).stickerCollectionUsecase

    /**
     * Written only inside the subscriber, after observeOn moves work to the main thread, which is
     * where a LiveData value may be set directly.
     */
    private val viewStateLiveData = MutableLiveData<StickerCollectionViewState>()
    private var disposable: Disposable? = null

    fun viewState(): LiveData<StickerCollectionViewState> = viewStateLiveData

    /**
     * Starts once; a recreated view keeps the running stream.
     */
    fun load(collectionIds: List<Int>) {
        // A non-null disposable means a subscription was already made, so a second call is
        // ignored. A stream that failed also keeps it set, and load then does not subscribe again.
        if (disposable != null) return
        disposable = stickerCollectionUsecase.getStickerCollections(collectionIds)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ collections ->
                viewStateLiveData.value = StickerCollectionViewState(collections, emptyList(), ImagePreviewSize.ORIGINAL)
            }, { LyrebirdErrorReporter.report(it) })
    }

    /**
     * Returns whatever the usecase's download call returns; this view model keeps no reference to
     * it.
     */
    fun downloadCollection(stickerCollectionEntity: StickerCollectionEntity) =
        stickerCollectionUsecase.downloadCollection(stickerCollectionEntity)

    override fun onCleared() {
        // Ends the collections subscription so the stream stops emitting into a cleared view
        // model.
        disposable?.dispose()
        super.onCleared()
    }
}
