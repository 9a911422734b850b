/*
 * Describes a filter model that extends BaseFilterModel with a front and a back input, each
 * holding a path, a blend mode that defaults to NORMAL and an optional file path; Gson names map
 * JSON keys onto the shared properties.
 */
package com.elvalia.filterdatalib.japper.model

import com.google.gson.annotations.SerializedName
import com.elvalia.filterdatalib.japper.FilterLoadingState

data class ThreeInputFilterModel(
    @SerializedName("id")
    override val filterId: String,
    @SerializedName("dataType")
    override val filterDataType: String,
    @SerializedName("name")
    override var filterName: String,
    @SerializedName("metadata")
    override var filterMetaData: FilterMetaDataModel,
    override var filterLoadingState: FilterLoadingState? = FilterLoadingState.Idle,
    override var filterTypeContainer: FilterTypeContainer?,
    @SerializedName("iconUrl")
    override var filterPreviewUrl: String? = null,
    @SerializedName("pro")
    override var availableType: AvailableType,
    @SerializedName("bgHex")
    override var filterBackgroundHex: String? = null,
    @SerializedName("fgHex")
    override var filterForegroundHex: String? = null,
    override var origin: Origin,
    var frontInputPath: String,
    val frontInputBlendMode: FilterModelBlendMode = FilterModelBlendMode.NORMAL,
    var frontInputFilePath: String?,
    var backInputPath: String,
    val backInputBlendMode: FilterModelBlendMode = FilterModelBlendMode.NORMAL,
    var backInputFilePath: String?
) : BaseFilterModel()
