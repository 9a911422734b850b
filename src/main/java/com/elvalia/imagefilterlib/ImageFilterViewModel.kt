/*
 * Loads the filter catalogue once and keeps, for each tab, the models and the chosen id. Every
 * change is turned into freshly built list view states, a combined view state and one GPUImage
 * filter. A choice goes through select, which publishes the list change. Once a remote item's
 * files are downloaded, select creates or reuses the item's filter, applies its stored slider
 * value through the first matching updater and publishes the composed filter again. Slider moves
 * store a value per filter id and update that filter object in place. The subscriptions observe on
 * the main thread, where this state is changed.
 */
package com.elvalia.imagefilterlib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxMultiRequest
import com.elvalia.filebox.core.FileBoxMultiResponse
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.filterdatalib.japper.FilterDataLoader
import com.elvalia.filterdatalib.japper.FilterLoadingState
import com.elvalia.filterdatalib.japper.model.BaseFilterModel
import com.elvalia.filterdatalib.japper.model.FilterResponse
import com.elvalia.filterdatalib.japper.model.LookUpFilterModel
import com.elvalia.filterdatalib.japper.model.MultiplyFilterModel
import com.elvalia.filterdatalib.japper.model.Origin
import com.elvalia.filterdatalib.japper.model.ScreenFilterModel
import com.elvalia.filterdatalib.japper.model.ThreeInputFilterModel
import com.elvalia.filterdatalib.japper.model.ToneCurveFilterModel
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterFactory
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdater
import com.elvalia.imagefilterlib.gpuimage.updater.*
import com.elvalia.imagefilterlib.ui.FilterValue
import com.elvalia.imagefilterlib.ui.adjust.AdjustItemViewState
import com.elvalia.imagefilterlib.ui.adjust.event.AdjustListUpdateEvent
import com.elvalia.imagefilterlib.ui.adjust.viewstate.AdjustListViewState
import com.elvalia.imagefilterlib.ui.filter.event.FilterListUpdateEvent
import com.elvalia.imagefilterlib.ui.filter.viewstate.BaseFilterItemViewState
import com.elvalia.imagefilterlib.ui.filter.viewstate.FilterItemNoneViewState
import com.elvalia.imagefilterlib.ui.filter.viewstate.FilterItemViewState
import com.elvalia.imagefilterlib.ui.glitch.viewstate.GlitchItemNoneViewState
import com.elvalia.imagefilterlib.ui.glitch.viewstate.GlitchItemViewState
import com.elvalia.imagefilterlib.ui.overlay.viewstate.OverlayItemNoneViewState
import com.elvalia.imagefilterlib.ui.overlay.viewstate.OverlayItemViewState
import com.elvalia.japperlib.data.Resource
import com.elvalia.japperlib.data.Status
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup

/**
 * The filter screen's state: the catalogue in its four tabs, the chosen filter, glitch and overlay,
 * the adjustments and every item's slider value, and the GPUImage filter they make together.
 */
class ImageFilterViewModel(
    app: Application,
    private val presetFilterConfig: PresetFilterConfig?,
    presetTab: FilterTab
) : AndroidViewModel(app) {

    private val fileBox = FileBoxProvider.newInstance(app, FileBoxConfig.createDefault())
    private val filterDataLoader = FilterDataLoader(app, fileBox)
    private val filterFactory = GPUImageFilterFactory(app)
    /**
     * update uses the first updater whose isSatisfyBy accepts a filter, so order decides only when
     * two accept the same filter; a filter that no updater accepts is never updated.
     */
    private val updaters: List<GPUImageFilterUpdater> = listOf(
        ExposureFilterUpdater(), GlitchFilterUpdater(), GradientFilterUpdater(), GrayScaleFilterUpdater(),
        HalfToneFilterUpdater(), HightlightFilterUpdater(), HorizontalFilterUpdater(), HueFilterUpdater(),
        LookUpFilterUpdater(), LuminanceThresholdFilterUpdater(), MultiplyFilterUpdater(), NegativeFilterUpdater(),
        PixellationFilterUpdater(), PosterizeFilterUpdater(), RadialFilterUpdater(), RainFilterUpdater(),
        RedPaperFilterUpdater(), RelievoFilterUpdater(), SaturationFilterUpdater(), ScanLineFilterUpdater(),
        ScreenFilterUpdater(), SepiaFilterUpdater(), ShadowFilterUpdater(), SharpenFilterUpdater(),
        SobelEdgeDetectionFilterUpdater(), SwirlFilterUpdater(), ToneCurveFilterUpdater(), ToonFilterUpdater(),
        TriangleFilterUpdater(), VerticalFilterUpdater(), WhiteBalanceFilterUpdater(), ZoomBlurFilterUpdater()
    )
    private val disposables = CompositeDisposable()

    /**
     * The catalogue as the loader gives it, kept for every subscriber.
     */
    val filterDataObservable: Observable<Resource<FilterResponse>> = filterDataLoader.loadFilterData().cache()

    val filterListLiveData = MutableLiveData<Pair<List<BaseFilterItemViewState>, FilterListUpdateEvent>>()
    val glitchListLiveData = MutableLiveData<Pair<List<Any>, FilterListUpdateEvent>>()
    val overlayListLiveData = MutableLiveData<Pair<List<Any>, FilterListUpdateEvent>>()
    /**
     * Starts with an empty list, so observers have a value before the catalogue arrives.
     */
    val adjustListLiveData = MutableLiveData(AdjustListViewState(emptyList(), AdjustListUpdateEvent.Initializing))
    val viewStateLiveData = MutableLiveData<ImageFilterFragmentViewState>()
    /**
     * Starts as loading, so the loading layer shows until the catalogue load leaves the LOADING
     * status.
     */
    val saveViewStateLiveData = MutableLiveData(FilterSaveViewState(true))
    /**
     * The tab whose chosen item the slider edits; editedModel reads it.
     */
    val selectedTabLiveData = MutableLiveData(presetTab)

    /**
     * The filter to show: none, the one chosen, or all chosen ones in a group (filter, glitch,
     * overlay, then the adjustments).
     */
    val gpuImageFilterLiveData = MutableLiveData<GPUImageFilter>()

    /**
     * Filled by setCatalogue; a tab that is absent reads as an empty list.
     */
    private val models = mutableMapOf<FilterTab, List<BaseFilterModel>>()
    /**
     * A missing id and a null id both mean the "none" row is chosen.
     */
    private val selectedIds = mutableMapOf<FilterTab, String?>()
    /**
     * -1 means no adjustment has been chosen yet.
     */
    private var selectedAdjustIndex = -1
    /**
     * Every adjustment chosen so far stays in the composed filter, in first-choice order; choosing
     * the same id again adds nothing.
     */
    private val usedAdjustIds = linkedSetOf<String>()
    /**
     * Slider values by filter id; an id with no stored value uses its metadata's default progress.
     */
    private val values = mutableMapOf<String, FilterValue>()
    /**
     * One filter per id, made on first use and then reused, so slider updates change the object
     * already on screen.
     */
    private val filters = mutableMapOf<String, GPUImageFilter>()
    private var filterState: FilterState = FilterState.Idle
    /**
     * Makes the deep link preset run on the first catalogue that has items, and not again on later
     * emissions.
     */
    private var presetApplied = false

    init {
        disposables.add(filterDataObservable.observeOn(AndroidSchedulers.mainThread()).subscribe { resource ->
            resource.data?.let { setCatalogue(it) }
            // Both error and success end the loading layer; data that comes with a LOADING status
            // is already shown.
            if (resource.status != Status.LOADING) {
                saveViewStateLiveData.value = FilterSaveViewState(false)
            }
        })
    }

    private fun setCatalogue(response: FilterResponse) {
        // A null list in the response becomes an empty list.
        models[FilterTab.FILTER] = response.filters.orEmpty()
        models[FilterTab.GLITCH] = response.glitches.orEmpty()
        models[FilterTab.OVERLAY] = response.overlays.orEmpty()
        models[FilterTab.ADJUST] = response.adjusts.orEmpty()
        // Every tab is rebuilt from the new models, and the current choices are kept.
        FilterTab.values().forEach { publish(it, FilterListUpdateEvent.Initialized) }
        // Waits for a non-empty catalogue so the preset ids can be found; select ignores an id
        // that is not in its list.
        if (!presetApplied && presetFilterConfig != null && models.values.any { it.isNotEmpty() }) {
            presetApplied = true
            presetFilterConfig.filter?.let { select(FilterTab.FILTER, it.id) }
            presetFilterConfig.glitch?.let { select(FilterTab.GLITCH, it.id) }
            presetFilterConfig.overlay?.let { select(FilterTab.OVERLAY, it.id) }
            // Runs after the selects, so the state follows the chosen item of the preset tab
            // rather than the tab of the last select.
            selectTab(selectedTabLiveData.value ?: FilterTab.FILTER)
        }
    }

    /**
     * Chooses the item of a filter, glitch or overlay list; a null id chooses "none".
     */
    fun select(tab: FilterTab, filterId: String?) {
        val list = models[tab].orEmpty()
        // An unknown id is ignored; null always passes and means "none".
        if (filterId != null && list.none { it.filterId == filterId }) return
        // The old row is taken before the id changes, so the list can rebind both rows. For
        // example, going from the second item to none gives ItemSelected(2, 0).
        val oldIndex = rowOf(tab, selectedIds[tab])
        selectedIds[tab] = filterId
        filterState = selectedState(tab)
        publish(tab, FilterListUpdateEvent.ItemSelected(oldIndex, rowOf(tab, filterId)))
        val model = list.firstOrNull { it.filterId == filterId }
        if (model == null) {
            // Choosing none drops this tab's item from the composed filter at once.
            publishFilter()
        } else {
            // A remote item not yet downloaded is only shown as selected; its filter joins the
            // composition when its files arrive.
            whenDownloaded(tab, model) {
                prepareFilter(model)
                publishFilter()
            }
        }
    }

    /**
     * Runs [onReady] once the files of a remote item are downloaded (at once for an asset item);
     * the item shows its progress meanwhile. A failed download leaves the item unset.
     */
    private fun whenDownloaded(tab: FilterTab, model: BaseFilterModel, onReady: () -> Unit) {
        val urls = remoteFileUrls(model)
        // Runs at once for assets, for items already downloaded and for models that need no files;
        // otherwise it starts a download and returns.
        if (model.origin != Origin.REMOTE || model.isSuccess() || urls.isEmpty()) return onReady()
        model.filterLoadingState = FilterLoadingState.Loading(0f)
        publish(tab, FilterListUpdateEvent.ItemDownloading(rowOf(tab, model.filterId)))
        // All of the item's files are requested together, and the replies are handled on the main
        // thread.
        disposables.add(fileBox.get(FileBoxMultiRequest(urls.map { FileBoxRequest(it) }))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response) {
                    is FileBoxMultiResponse.Downloading -> return@subscribe
                    is FileBoxMultiResponse.Complete -> {
                        // Paths are stored in the order in which remoteFileUrls listed the urls,
                        // for example front, then back for a three-input model.
                        setFilePaths(model, response.fileBoxResponseList.map { it.record.readableFilePath })
                        model.filterLoadingState = FilterLoadingState.Success
                    }
                    is FileBoxMultiResponse.Error -> model.filterLoadingState = FilterLoadingState.Error(response.throwable)
                }
                publish(tab, FilterListUpdateEvent.ItemUpdated(rowOf(tab, model.filterId)))
                // The filter is applied only if the item is still chosen in its tab. If another
                // item was chosen meanwhile, the download only marks this one as ready.
                if (model.isSuccess() && selectedIds[tab] == model.filterId) onReady()
            }, {
                // A stream error marks the item as failed, as an Error response does, and the
                // filter is not applied.
                model.filterLoadingState = FilterLoadingState.Error(it)
                publish(tab, FilterListUpdateEvent.ItemUpdated(rowOf(tab, model.filterId)))
            }))
    }

    /**
     * Lists the remote files for each model kind; any other kind needs no files and is applied
     * without a download.
     */
    private fun remoteFileUrls(model: BaseFilterModel): List<String> = when (model) {
        is LookUpFilterModel -> listOf(model.filterLutPath)
        is ToneCurveFilterModel -> listOf(model.filterCurvePath)
        is MultiplyFilterModel -> listOf(model.filterMultiplyPath)
        is ScreenFilterModel -> listOf(model.filterScreenPath)
        is ThreeInputFilterModel -> listOf(model.frontInputPath, model.backInputPath)
        else -> emptyList()
    }

    private fun setFilePaths(model: BaseFilterModel, paths: List<String>) {
        // Model kinds other than these get no path.
        when (model) {
            is LookUpFilterModel -> model.filterLutFilePath = paths[0]
            is ToneCurveFilterModel -> model.filterCurveFilePath = paths[0]
            is MultiplyFilterModel -> model.filterMultiplyFilePath = paths[0]
            is ScreenFilterModel -> model.filterScreenFilePath = paths[0]
            is ThreeInputFilterModel -> {
                model.frontInputFilePath = paths[0]
                model.backInputFilePath = paths[1]
            }
        }
    }

    /**
     * Reselecting keeps the chosen id and only marks the tab's item as reselected; the adjust tab
     * falls back to its selected state.
     */
    fun reselect(tab: FilterTab) {
        filterState = when (tab) {
            FilterTab.FILTER -> FilterState.FilterReselected
            FilterTab.GLITCH -> FilterState.GlitchReselected
            FilterTab.OVERLAY -> FilterState.OverlayReselected
            FilterTab.ADJUST -> selectedState(tab)
        }
        // With nothing chosen, the reselected row is 0, the "none" row.
        publish(tab, FilterListUpdateEvent.ItemReselected(rowOf(tab, selectedIds[tab])))
    }

    fun selectAdjust(index: Int) {
        // An index outside the adjust list is ignored.
        val model = models[FilterTab.ADJUST]?.getOrNull(index) ?: return
        val oldIndex = selectedAdjustIndex
        selectedAdjustIndex = index
        usedAdjustIds += model.filterId
        prepareFilter(model)
        filterState = FilterState.AdjustSelected(index)
        // With no earlier adjustment, the old index of -1 is sent as 0.
        publishAdjust(AdjustListUpdateEvent.ItemSelected(maxOf(oldIndex, 0), index, true))
        publishFilter()
    }

    /**
     * Shows the chosen item of [tab], so the slider edits it.
     */
    fun selectTab(tab: FilterTab) {
        selectedTabLiveData.value = tab
        // Afterwards the slider follows the chosen item of the new tab; with nothing chosen the
        // state is Idle.
        filterState = selectedState(tab)
        publishViewState()
    }

    /**
     * The slider moved: the edited item keeps the value and its filter gets it through its updater.
     */
    fun onProgressChanged(progress: Int) {
        // When the current tab has no chosen item, nothing is edited and the move is ignored.
        val (tab, model) = editedModel() ?: return
        // The value is stored before the update, so valueOf returns the new progress.
        values[model.filterId] = FilterValue.Progress(progress)
        // A remote item whose filter is not made yet keeps only the value, which prepareFilter
        // applies once its files arrive.
        filters[model.filterId]?.let { update(it, model) }
        filterState = when (tab) {
            FilterTab.FILTER -> FilterState.FilterEditing()
            FilterTab.GLITCH -> FilterState.GlitchEditing()
            FilterTab.OVERLAY -> FilterState.OverlayEditing()
            FilterTab.ADJUST -> FilterState.AdjustEditing(selectedAdjustIndex)
        }
        if (tab == FilterTab.ADJUST) {
            publishAdjust(AdjustListUpdateEvent.ItemUpdated(selectedAdjustIndex, true))
        } else {
            publish(tab, FilterListUpdateEvent.ItemUpdated(rowOf(tab, model.filterId)))
        }
    }

    /**
     * Reports the chosen filter, glitch and overlay ids; adjustments and slider values are not
     * part of it.
     */
    fun getPresetFilterConfig() = PresetFilterConfig(
        selectedIds[FilterTab.FILTER]?.let { PresetFilter(it) },
        selectedIds[FilterTab.GLITCH]?.let { PresetFilter(it) },
        selectedIds[FilterTab.OVERLAY]?.let { PresetFilter(it) }
    )

    private fun editedModel(): Pair<FilterTab, BaseFilterModel>? {
        val tab = selectedTabLiveData.value ?: return null
        // The adjust tab is looked up by index, the other tabs by their chosen id.
        val model = if (tab == FilterTab.ADJUST) {
            models[tab]?.getOrNull(selectedAdjustIndex)
        } else {
            models[tab]?.firstOrNull { it.filterId == selectedIds[tab] }
        }
        return model?.let { tab to it }
    }

    private fun prepareFilter(model: BaseFilterModel) {
        // Creates the filter on first use and reuses it after that; either way it gets the item's
        // current value.
        update(filters.getOrPut(model.filterId) { filterFactory.create(model) }, model)
    }

    private fun update(filter: GPUImageFilter, model: BaseFilterModel) {
        // With no matching updater, the filter keeps what the factory gave it.
        updaters.firstOrNull { it.isSatisfyBy(filter) }?.update(filter, valueOf(model), model.filterMetaData)
    }

    private fun valueOf(model: BaseFilterModel) =
        values[model.filterId] ?: FilterValue.Progress(model.filterMetaData.defaultProgress)

    private fun selectedState(tab: FilterTab): FilterState = when {
        // The adjust tab has its own index; -1 gives Idle.
        tab == FilterTab.ADJUST -> if (selectedAdjustIndex >= 0) FilterState.AdjustSelected(selectedAdjustIndex) else FilterState.Idle
        // On the other tabs, no chosen id gives Idle.
        selectedIds[tab] == null -> FilterState.Idle
        tab == FilterTab.FILTER -> FilterState.FilterSelected()
        tab == FilterTab.GLITCH -> FilterState.GlitchSelected()
        else -> FilterState.OverlaySelected()
    }

    /**
     * The row of an item in its list, after the "none" row.
     */
    private fun rowOf(tab: FilterTab, filterId: String?): Int =
        if (filterId == null) 0 else models[tab].orEmpty().indexOfFirst { it.filterId == filterId } + 1

    /**
     * Rebuilds the tab's whole list from the models with the "none" row first, so row numbers
     * match rowOf.
     */
    private fun publish(tab: FilterTab, event: FilterListUpdateEvent) {
        val list = models[tab].orEmpty()
        val selectedId = selectedIds[tab]
        when (tab) {
            // The infix to binds after +, so the pair holds the whole list together with the
            // event.
            FilterTab.FILTER -> filterListLiveData.value = listOf(FilterItemNoneViewState(selectedId == null)) +
                list.map { FilterItemViewState(it, it.filterId == selectedId, valueOf(it)) } to event
            FilterTab.GLITCH -> glitchListLiveData.value = listOf(GlitchItemNoneViewState(selectedId == null)) +
                list.map { GlitchItemViewState(it, it.filterId == selectedId, valueOf(it)) } to event
            FilterTab.OVERLAY -> overlayListLiveData.value = listOf(OverlayItemNoneViewState(selectedId == null)) +
                list.map { OverlayItemViewState(it, it.filterId == selectedId, valueOf(it)) } to event
            // The adjust list is rebuilt with the Initialize event, whatever event was passed in.
            FilterTab.ADJUST -> publishAdjust(AdjustListUpdateEvent.Initialize)
        }
        publishViewState()
    }

    private fun publishAdjust(event: AdjustListUpdateEvent) {
        adjustListLiveData.value = AdjustListViewState(adjustItems(), event)
        publishViewState()
    }

    private fun adjustItems() = models[FilterTab.ADJUST].orEmpty().mapIndexed { index, model ->
        AdjustItemViewState(model, index == selectedAdjustIndex, valueOf(model))
    }

    private fun publishViewState() {
        // Reads the selected items from the latest published lists, so a change shows here only
        // after its tab has been published; before any catalogue the lists are null and each item
        // is null.
        val filterItem = (filterListLiveData.value?.first?.firstOrNull { it is FilterItemViewState && it.isSelected }) as FilterItemViewState?
        val groupViewState = FilterGroupViewState(
            filterItem,
            glitchListLiveData.value?.first?.firstOrNull { it is GlitchItemViewState && it.isSelected } as GlitchItemViewState?,
            overlayListLiveData.value?.first?.firstOrNull { it is OverlayItemViewState && it.isSelected } as OverlayItemViewState?,
            adjustItems()
        )
        viewStateLiveData.value = ImageFilterFragmentViewState(groupViewState, filterState)
    }

    private fun publishFilter() {
        // The composed filter's order is filter, glitch, overlay, then the adjustments in
        // first-choice order.
        val chosen = listOf(FilterTab.FILTER, FilterTab.GLITCH, FilterTab.OVERLAY).mapNotNull { selectedIds[it] } + usedAdjustIds
        // Ids whose filter is not made yet, such as items still downloading, are left out.
        val chosenFilters = chosen.mapNotNull { filters[it] }
        // Example: a filter and one adjustment give a group of two. Nothing chosen gives a plain
        // GPUImageFilter, which passes the photo through unchanged.
        gpuImageFilterLiveData.value = when (chosenFilters.size) {
            0 -> GPUImageFilter()
            1 -> chosenFilters.single()
            else -> GPUImageFilterGroup(chosenFilters)
        }
    }

    override fun onCleared() {
        // Stops running downloads and the catalogue subscription.
        disposables.dispose()
        filterDataLoader.onDestroy()
    }

    /**
     * Lets ViewModelProvider pass the preset and the tab into the constructor.
     */
    class Factory(
        private val app: Application,
        private val presetFilterConfig: PresetFilterConfig?,
        private val presetTab: FilterTab
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ImageFilterViewModel(app, presetFilterConfig, presetTab) as T
    }
}
