/*
 * Builds the sticker pack list from the market use case and keeps each pack's download state
 * current from the shared cache. load starts two streams together. The catalogue stream rebuilds
 * the whole list and seeds each pack from the cache; the cache-change stream patches one pack at a
 * time. Both post StickerMarketItemChangedEvent on the main thread, with a position only for
 * single-pack updates. download only triggers the repository, and the change stream reports its
 * progress.
 */
package net.elvalia.marketlibrary.ui.list.sticker

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elvalia.android_core.data.Resource
import com.elvalia.errorreporterlib.LyrebirdErrorReporter
import com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity
import com.elvalia.stickerlibdata.domain.StickerMarketUseCaseProvider
import com.elvalia.stickerlibdata.repository.market.fetching.FetchingData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The sticker packs of the market with the download state of each.
 */
class StickersMarketViewModel(application: Application) : AndroidViewModel(application) {

    private val provider = StickerMarketUseCaseProvider.getInstance(application)
    private val disposables = CompositeDisposable()
    private val itemChangedLiveData = MutableLiveData<StickerMarketItemChangedEvent>()
    /**
     * Kept outside the LiveData so cache changes can patch the latest list by position.
     */
    private var itemViewStateList = listOf<StickersMarketItemViewState>()

    fun itemChanged(): LiveData<StickerMarketItemChangedEvent> = itemChangedLiveData

    /**
     * Starts once; a recreated view keeps the running streams.
     */
    fun load() {
        // A recreated view reuses the running streams and receives the last event from the
        // LiveData.
        if (disposables.size() > 0) return
        disposables.add(provider.stickerMarketUseCase.fetchStickerMarketItems()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resource ->
                itemViewStateList = resource.data.orEmpty().map { marketItem ->
                    StickersMarketItemViewState(
                        marketItem,
                        provider.fetchingMarketCacheController.get(marketItem.marketGroupId)
                    )
                }
                // No position is given, so this event stands for the whole list.
                itemChangedLiveData.value = StickerMarketItemChangedEvent(itemViewStateList = itemViewStateList)
            }, { LyrebirdErrorReporter.report(it) }))
        disposables.add(provider.fetchingMarketCacheController.observeChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ fetchingData -> updateFetchingData(fetchingData) }, { LyrebirdErrorReporter.report(it) }))
    }

    fun download(marketItem: StickerMarketEntity) =
        provider.stickerMarketRepository.downloadStickers(marketItem)

    private fun updateFetchingData(fetchingData: Resource<FetchingData>) {
        // Matches by marketGroupId. A change for a pack that is not in the list is dropped.
        val position = itemViewStateList.indexOfFirst { it.marketItem.marketGroupId == fetchingData.data?.marketId }
        if (position < 0) return
        // Copies the list before changing it, so the list held by the previous event is not
        // altered.
        itemViewStateList = itemViewStateList.toMutableList().apply {
            set(position, get(position).copy(downloadFetchingData = fetchingData))
        }
        itemChangedLiveData.value = StickerMarketItemChangedEvent(position, itemViewStateList)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
