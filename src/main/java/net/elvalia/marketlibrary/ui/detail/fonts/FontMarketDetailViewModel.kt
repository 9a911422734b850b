/*
 * Holds the font detail page's state in one LiveData and runs its download through the market's
 * shared font downloaders. initialize must run before download, before any read of
 * marketDetailModel, and before isReadyToUse falls back to the model, because that property is
 * lateinit. Each status that arrives on the main thread replaces the view state with a fresh one
 * built from the current model.
 */
package net.elvalia.marketlibrary.ui.detail.fonts

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.elvalia.errorreporterlib.LyrebirdErrorReporter
import com.elvalia.fontslib.downloader.google.GoogleFontDownloader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import net.elvalia.marketlibrary.ui.list.fonts.download
import net.elvalia.marketlibrary.ui.list.fonts.marketFontDownloaders
import net.elvalia.marketlibrary.ui.model.MarketDetailModel

/**
 * A font's detail page: the font and the state of its download.
 */
class FontMarketDetailViewModel(application: Application) : AndroidViewModel(application) {

    private val fontDownloaders = marketFontDownloaders(application)
    private val disposables = CompositeDisposable()
    val marketDetailViewStateLiveData = MutableLiveData<FontMarketDetailFragmentViewState>()
    lateinit var marketDetailModel: MarketDetailModel.Font
        private set

    fun initialize(font: MarketDetailModel.Font) {
        marketDetailModel = font
        // Carries the previous download status over, so calling initialize again does not forget
        // an in-flight or finished download.
        marketDetailViewStateLiveData.value =
            FontMarketDetailFragmentViewState(font, marketDetailViewStateLiveData.value?.downloadStatus)
    }

    /**
     * Falls back to the model's own flag only when no state has been posted yet.
     */
    fun isReadyToUse(): Boolean = marketDetailViewStateLiveData.value?.isReadyToUse() ?: marketDetailModel.isReadyToUse

    fun isRewardedNeed(): Boolean = marketDetailViewStateLiveData.value?.isRewardedNeed(getApplication<Application>()) ?: false

    /**
     * Each call adds a new download stream. Earlier streams stay subscribed until onCleared
     * disposes them all.
     */
    fun download() {
        disposables.add(fontDownloaders.download(marketDetailModel.fontItem)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ status ->
                marketDetailViewStateLiveData.value = FontMarketDetailFragmentViewState(marketDetailModel, status)
            }, { LyrebirdErrorReporter.report(it) }))
    }

    override fun onCleared() {
        disposables.dispose()
        // Only GoogleFontDownloader instances get a destroy call; the other downloaders are left
        // as they are.
        fontDownloaders.forEach { if (it is GoogleFontDownloader) it.destroy() }
        super.onCleared()
    }
}
