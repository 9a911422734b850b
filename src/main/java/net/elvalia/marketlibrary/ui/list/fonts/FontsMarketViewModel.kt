/*
 * Loads the font catalogue once and keeps a list of item states, each holding its font, preview
 * URL and last download status. Downloads run through the shared downloader list and rewrite only
 * the entry whose fontId matches. The top-level helpers are shared with the detail view model.
 * Both build their downloaders with marketFontDownloaders and map responses to Status with the
 * download extension, so the list and the detail page report progress the same way.
 */
package net.elvalia.marketlibrary.ui.list.fonts

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elvalia.android_core.data.Status
import com.elvalia.common_libs.CommonLibrary
import com.elvalia.errorreporterlib.LyrebirdErrorReporter
import com.elvalia.fontslib.downloader.FontDownloadError
import com.elvalia.fontslib.downloader.FontDownloadResponse
import com.elvalia.fontslib.downloader.FontDownloader
import com.elvalia.fontslib.downloader.asset.AssetFontDownloader
import com.elvalia.fontslib.downloader.google.GoogleFontDownloader
import com.elvalia.fontslib.loader.data.FontDataLoader
import com.elvalia.fontslib.model.FontItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The fonts the market offers (the catalogue's market list) with the download state of each.
 */
class FontsMarketViewModel(application: Application) : AndroidViewModel(application) {

    private val fontDownloaders = marketFontDownloaders(application)
    private val disposables = CompositeDisposable()
    private val itemsLiveData = MutableLiveData<List<FontsMarketItemViewState>>()

    fun items(): LiveData<List<FontsMarketItemViewState>> = itemsLiveData

    /**
     * Starts once; a recreated view keeps the list.
     */
    fun load() {
        // Any subscription already in the set blocks a second load. A recreated view therefore
        // reuses the running stream and the current list.
        if (disposables.size() > 0) return
        disposables.add(FontDataLoader(getApplication<Application>()).fetchFonts()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resource ->
                val markets = resource.data?.markets ?: return@subscribe
                // Carries download statuses over by fontId when the catalogue emits again, so a
                // font that is mid-download keeps its status.
                val states = itemsLiveData.value.orEmpty().associateBy { it.fontItem.fontId }
                itemsLiveData.value = markets.map {
                    FontsMarketItemViewState(it, fontPreviewUrl(it), states[it.fontId]?.downloadStatus)
                }
            }, { LyrebirdErrorReporter.report(it) }))
    }

    /**
     * A status for a font that is not in the list is dropped, since the map rewrites only matching
     * ids.
     */
    fun download(fontItem: FontItem) {
        disposables.add(fontDownloaders.download(fontItem)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ status ->
                itemsLiveData.value = itemsLiveData.value.orEmpty().map {
                    // copy keeps the font and its preview URL and replaces only the status.
                    if (it.fontItem.fontId == fontItem.fontId) it.copy(downloadStatus = status) else it
                }
            }, { LyrebirdErrorReporter.report(it) }))
    }

    override fun onCleared() {
        disposables.dispose()
        // Only GoogleFontDownloader instances get a destroy call.
        fontDownloaders.forEach { if (it is GoogleFontDownloader) it.destroy() }
        super.onCleared()
    }
}

/** The font preview the CDN keeps beside the font catalogue. */
internal fun fontPreviewUrl(fontItem: FontItem): String =
    CommonLibrary.getCdnBaseUrl() + "/fontslibdata_v2/market/" + fontItem.fontId + ".png"

/**
 * The asset downloader is listed first, so it wins whenever both downloaders accept the same font.
 */
internal fun marketFontDownloaders(application: Application): List<FontDownloader> =
    listOf(AssetFontDownloader(application), GoogleFontDownloader(application))

/**
 * Loads the font's typeface with the downloader for its URI: LOADING, then SUCCESS or ERROR.
 */
internal fun List<FontDownloader>.download(fontItem: FontItem): Observable<Status> =
    (firstOrNull { it.isSatisfyBy(fontItem) }?.downloadFont(fontItem)
        ?: Observable.just<FontDownloadResponse>(FontDownloadResponse.Error(fontItem, FontDownloadError(-1, "No downloader for " + fontItem.fontUri))))
        .map {
            // Each downloader response maps to one Status, and startWith puts LOADING in front.
            // With no matching downloader, the single Error response gives LOADING and then ERROR.
            when (it) {
                is FontDownloadResponse.Success -> Status.SUCCESS
                is FontDownloadResponse.Error -> Status.ERROR
                is FontDownloadResponse.Loading -> Status.LOADING
            }
        }
        .startWith(Status.LOADING)
