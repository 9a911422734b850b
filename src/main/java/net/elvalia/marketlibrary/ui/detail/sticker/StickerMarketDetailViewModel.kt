/*
 * Keeps the sticker detail page's state in step with the shared download cache. initialize seeds
 * the state from the cache's current entry for the pack. On the first call only, it also
 * subscribes to cache changes filtered to this pack. download only asks the repository to start;
 * progress comes back through that subscription.
 */
package net.elvalia.marketlibrary.ui.detail.sticker

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elvalia.errorreporterlib.LyrebirdErrorReporter
import com.elvalia.stickerlibdata.domain.StickerMarketUseCaseProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import net.elvalia.marketlibrary.ui.model.MarketDetailModel

/**
 * A sticker pack's detail page: the pack and the state of its download.
 */
class StickerMarketDetailViewModel(application: Application) : AndroidViewModel(application) {

    private val provider = StickerMarketUseCaseProvider.getInstance(application)
    private val viewStateLiveData = MutableLiveData<StickerMarketDetailFragmentViewState>()
    private var changesDisposable: Disposable? = null
    lateinit var marketDetailModel: MarketDetailModel.Sticker
        private set

    fun viewState(): LiveData<StickerMarketDetailFragmentViewState> = viewStateLiveData

    fun initialize(sticker: MarketDetailModel.Sticker) {
        marketDetailModel = sticker
        viewStateLiveData.value = StickerMarketDetailFragmentViewState(sticker, provider.fetchingMarketCacheController.get(sticker.id))
        // Later calls only swap the model. The filter reads marketDetailModel on each event, so it
        // follows the new id without subscribing again.
        if (changesDisposable != null) return
        changesDisposable = provider.fetchingMarketCacheController.observeChanges()
            .filter { it.data?.marketId == marketDetailModel.id }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ fetchingData ->
                viewStateLiveData.value = StickerMarketDetailFragmentViewState(marketDetailModel, fetchingData)
            }, { LyrebirdErrorReporter.report(it) })
    }

    /**
     * The result is not used for state. Updates arrive through the cache subscription set up in
     * initialize.
     */
    fun download() = provider.stickerMarketRepository.downloadStickers(marketDetailModel.marketItem)

    override fun onCleared() {
        // Null if initialize never ran.
        changesDisposable?.dispose()
        super.onCleared()
    }
}
