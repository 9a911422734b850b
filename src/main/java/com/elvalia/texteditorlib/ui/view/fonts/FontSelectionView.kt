/*
 * Loads the font catalogue at construction, starts a download for every font in it, and rebuilds
 * the list whenever the catalogue, a typeface or the selection changes. typefaces keeps each
 * finished download, with null meaning it failed, and requestedFontIds stops any font from being
 * requested twice. selectFont records the chosen id and reports the font at once if its typeface
 * is known, otherwise when its download ends. An id not yet in the catalogue is reported after the
 * catalogue brings it and its download ends. Subscriptions are cleared on detach and restarted on
 * reattach.
 */
package com.elvalia.texteditorlib.ui.view.fonts

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.elvalia.android_core.extensions.plusAssign
import com.elvalia.fontslib.downloader.FontDownloadResponse
import com.elvalia.fontslib.downloader.asset.AssetFontDownloader
import com.elvalia.fontslib.downloader.google.GoogleFontDownloader
import com.elvalia.fontslib.loader.data.FontDataLoader
import com.elvalia.fontslib.model.FontItem
import com.elvalia.texteditorlib.R
import com.elvalia.texteditorlib.databinding.ItemFontBinding
import com.elvalia.texteditorlib.databinding.ViewFontSelectionViewBinding
import com.elvalia.texteditorlib.ui.util.adapter.SelectionRecyclerViewAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The font list: the catalogue of fontslib, each font shown in its own typeface once loaded. A
 * font is reported with its typeface when it is picked and loaded.
 */
class FontSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewFontSelectionViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_font_selection_view, this, true
    )

    private val adapter = SelectionRecyclerViewAdapter<FontItemViewState, ItemFontBinding>(R.layout.item_font) { itemBinding, viewState ->
        itemBinding.viewState = viewState
    }

    /**
     * Built on first use. For each font, the first downloader that accepts it is used, with the
     * asset downloader tried first.
     */
    private val fontDownloaders by lazy { listOf(AssetFontDownloader(context), GoogleFontDownloader(context)) }
    private val compositeDisposable = CompositeDisposable()

    private var fontItems = listOf<FontItem>()
    /**
     * A key exists only once a download has ended, and a null value marks a failure. So
     * containsKey, not a null check, tells finished fonts from pending ones.
     */
    private val typefaces = HashMap<String, Typeface?>()
    /**
     * Ids whose download has started. They are pruned on reattach to the finished ones, so
     * downloads cancelled by detaching can start again.
     */
    private val requestedFontIds = HashSet<String>()
    private var selectedFontId: String? = null
    /**
     * Stays false until the first detach, so the first attach does not repeat the constructor's
     * load.
     */
    private var detachedFromWindow = false

    var onFontSelected: ((FontItem, Typeface?) -> Unit)? = null

    init {
        binding.recyclerViewFontSelection.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewFontSelection.adapter = adapter
        // A tap goes through selectFont like a call from code, so it too is reported only once the
        // typeface is ready.
        adapter.itemSelectedListener = { viewState, _ -> selectFont(viewState.fontItem.fontId) }
        loadFonts()
    }

    /**
     * Selects the font with [fontId]; it is reported once the catalogue and its typeface are loaded.
     */
    fun selectFont(fontId: String?) {
        selectedFontId = fontId
        // Records the mark even before the catalogue arrives; it shows once the list is built.
        updateItems()
        val fontItem = fontItems.firstOrNull { it.fontId == fontId } ?: return
        // A failed font has a null entry, so it is reported with a null typeface and not
        // downloaded again.
        if (typefaces.containsKey(fontItem.fontId)) {
            onFontSelected?.invoke(fontItem, typefaces[fontItem.fontId])
        } else {
            downloadFont(fontItem)
        }
    }

    private fun loadFonts() {
        // Errors from the catalogue load are ignored, and the list keeps what it had.
        compositeDisposable += FontDataLoader(context).fetchFonts()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resource ->
                // An unreachable remote catalogue still lists the fonts of the app's assets.
                val fonts = resource.data?.fonts ?: return@subscribe
                // A catalogue equal to the current one is skipped, so a repeated emission starts
                // no work.
                if (fonts == fontItems) return@subscribe
                fontItems = fonts
                fonts.forEach { downloadFont(it) }
                updateItems()
            }, {})
    }

    private fun downloadFont(fontItem: FontItem) {
        // Example: a second call for the same id finds it already in the set and returns before
        // any download.
        if (!requestedFontIds.add(fontItem.fontId)) return
        // A font that no downloader accepts stays marked as requested and gets no typeface entry.
        val downloader = fontDownloaders.firstOrNull { it.isSatisfyBy(fontItem) } ?: return
        compositeDisposable += downloader.downloadFont(fontItem)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response) {
                    is FontDownloadResponse.Success -> typefaces[fontItem.fontId] = response.typeFace
                    is FontDownloadResponse.Error -> typefaces[fontItem.fontId] = null
                    is FontDownloadResponse.Loading -> return@subscribe
                }
                // Loading responses return above, so the list is rebuilt and the font reported
                // only on success or error.
                updateItems()
                // Reports only if this font is still the selected one when its download ends.
                if (fontItem.fontId == selectedFontId) onFontSelected?.invoke(fontItem, typefaces[fontItem.fontId])
            }, {})
    }

    private fun updateItems() {
        adapter.setItems(fontItems.map {
            // Rows with no typeface entry get null and appear in the default typeface through the
            // setFont binding until theirs arrives.
            FontItemViewState(it, typefaces[it.fontId], it.fontId == selectedFontId)
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!detachedFromWindow) return
        detachedFromWindow = false
        // Keeps only finished ids, so downloads cancelled by the detach can be requested again
        // below.
        requestedFontIds.retainAll(typefaces.keys)
        loadFonts()
        // Restarts those downloads for the catalogue already held. loadFonts alone would not do
        // it, because it skips a catalogue equal to the current one.
        fontItems.forEach { downloadFont(it) }
    }

    override fun onDetachedFromWindow() {
        // clear disposes the running loads and downloads but leaves the container usable for the
        // next attach.
        compositeDisposable.clear()
        detachedFromWindow = true
        super.onDetachedFromWindow()
    }
}
