/*
 * Holds a tone curve filter's data as a Kotlin data class over BaseFilterModel, with Gson mapping
 * JSON keys such as "id", "pro" and "curveUrl" onto the inherited properties through
 * SerializedName. The loading state, type container, origin and curve file path carry no key
 * mapping, so they sit beside the JSON data.
 */
package com.elvalia.filterdatalib.japper.model

import com.google.gson.annotations.SerializedName
import com.elvalia.filterdatalib.japper.FilterLoadingState

/**
 * The curve comes in two fields: filterCurvePath is read from the "curveUrl" key and must be
 * non-null, while filterCurveFilePath is nullable and has no mapped key.
 */
data class ToneCurveFilterModel(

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

    /**
     * Icon of the filter
     */
    @SerializedName("iconUrl")
    override var filterPreviewUrl: String? = null,

    @SerializedName("pro")
    override var availableType: AvailableType,

    @SerializedName("bgHex")
    override var filterBackgroundHex: String? = null,

    @SerializedName("fgHex")
    override var filterForegroundHex: String? = null,

    override var origin: Origin,

    /**
     * Curve path of the filter
     */
    @SerializedName("curveUrl")
    var filterCurvePath: String,

    /**
     * Curve file path of the filter
     */
    var filterCurveFilePath: String?
) : BaseFilterModel()
