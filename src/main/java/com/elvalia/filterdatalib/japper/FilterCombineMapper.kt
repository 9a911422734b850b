/*
 * combine runs the private list combiner once per tab with the remote prefix, and the list
 * combiner mutates the parsed models in place before returning assets followed by the surviving
 * remotes. setFilePaths and prefixPaths switch on the model type to reach each type's own path
 * fields.
 */
package com.elvalia.filterdatalib.japper

import com.elvalia.filterdatalib.japper.model.BaseFilterModel
import com.elvalia.filterdatalib.japper.model.FilterResponse
import com.elvalia.filterdatalib.japper.model.FilterTypeContainer
import com.elvalia.filterdatalib.japper.model.LookUpFilterModel
import com.elvalia.filterdatalib.japper.model.MultiplyFilterModel
import com.elvalia.filterdatalib.japper.model.Origin
import com.elvalia.filterdatalib.japper.model.ScreenFilterModel
import com.elvalia.filterdatalib.japper.model.ThreeInputFilterModel
import com.elvalia.filterdatalib.japper.model.ToneCurveFilterModel
import com.elvalia.japperlib.data.Status
import com.elvalia.japperlib.repository.mapper.CombineMapper

/**
 * Joins the asset and the remote catalogue list by list: asset items first, then the remote items
 * whose id the asset list lacks. Gson fills no Kotlin defaults, so the origin, the list, the
 * loading state and the file paths are set here: asset files are ready (their paths are asset
 * paths), remote files get the remote prefix and are downloaded when chosen.
 */
class FilterCombineMapper : CombineMapper<FilterResponse, FilterResponse> {

    override fun combine(assetModel: FilterResponse?, remoteModel: FilterResponse?, status: Status): FilterResponse {
        // Only the remote catalogue supplies a prefix; with no remote it is empty, and there are
        // no remote items to use it.
        val prefix = remoteModel?.urlPrefix.orEmpty()
        // The result's prefix is blank because every remote path and preview url in it already
        // carries the prefix.
        return FilterResponse(
            urlPrefix = "",
            filters = combine(assetModel?.filters, remoteModel?.filters, FilterTypeContainer.FILTER, prefix),
            glitches = combine(assetModel?.glitches, remoteModel?.glitches, FilterTypeContainer.GLITCH, prefix),
            overlays = combine(assetModel?.overlays, remoteModel?.overlays, FilterTypeContainer.OVERLAY, prefix),
            adjusts = combine(assetModel?.adjusts, remoteModel?.adjusts, FilterTypeContainer.ADJUST, prefix)
        )
    }

    private fun combine(
        assetList: List<BaseFilterModel>?,
        remoteList: List<BaseFilterModel>?,
        container: FilterTypeContainer,
        prefix: String
    ): List<BaseFilterModel> {
        // onEach changes the parsed objects themselves and returns the same list, so the models
        // passed in see these values too.
        val assets = assetList.orEmpty().onEach { model ->
            model.origin = Origin.ASSET
            model.filterTypeContainer = container
            model.filterLoadingState = FilterLoadingState.Success
            model.filterPreviewUrl = model.filterPreviewUrl?.let { ASSET_URI_PREFIX + it.removePrefix(ASSET_URI_PREFIX) }
            setFilePaths(model) { path -> path }
        }
        // An asset id wins over the same remote id: assets [a, b] and remotes [b, c] give a, the
        // asset b, then c.
        val remotes = remoteList.orEmpty()
            .filter { remote -> assets.none { it.filterId == remote.filterId } }
            .onEach { model ->
                if (model.origin == Origin.REMOTE) return@onEach
                model.origin = Origin.REMOTE
                model.filterTypeContainer = container
                model.filterLoadingState = FilterLoadingState.Idle
                model.filterPreviewUrl = model.filterPreviewUrl?.let { prefix + it }
                // Only the source paths get the prefix; the local file paths of remote models are
                // not set here.
                prefixPaths(model, prefix)
            }
        return assets + remotes
    }

    /**
     * Sets each file path of [model] from its path; asset files are read where they are.
     */
    private fun setFilePaths(model: BaseFilterModel, filePath: (String) -> String?) {
        // Model types not listed fall through with no paths set.
        when (model) {
            is LookUpFilterModel -> model.filterLutFilePath = filePath(model.filterLutPath)
            is ToneCurveFilterModel -> model.filterCurveFilePath = filePath(model.filterCurvePath)
            is MultiplyFilterModel -> model.filterMultiplyFilePath = filePath(model.filterMultiplyPath)
            is ScreenFilterModel -> model.filterScreenFilePath = filePath(model.filterScreenPath)
            is ThreeInputFilterModel -> {
                model.frontInputFilePath = filePath(model.frontInputPath)
                model.backInputFilePath = filePath(model.backInputPath)
            }
        }
    }

    private fun prefixPaths(model: BaseFilterModel, prefix: String) {
        when (model) {
            is LookUpFilterModel -> model.filterLutPath = prefix + model.filterLutPath
            is ToneCurveFilterModel -> model.filterCurvePath = prefix + model.filterCurvePath
            is MultiplyFilterModel -> model.filterMultiplyPath = prefix + model.filterMultiplyPath
            is ScreenFilterModel -> model.filterScreenPath = prefix + model.filterScreenPath
            is ThreeInputFilterModel -> {
                model.frontInputPath = prefix + model.frontInputPath
                model.backInputPath = prefix + model.backInputPath
            }
        }
    }

    companion object {
        private const val ASSET_URI_PREFIX = "file:///android_asset/"
    }
}
