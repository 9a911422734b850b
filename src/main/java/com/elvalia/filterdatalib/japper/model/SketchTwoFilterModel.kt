/*
 * Holds the same filter description for the second sketch variant, read from JSON through Gson and
 * passed around as a BaseFilterModel.
 */
package com.elvalia.filterdatalib.japper.model

import com.google.gson.annotations.SerializedName
import com.elvalia.filterdatalib.japper.FilterLoadingState

/**
 * Defaults such as the Idle loading state and null preview or colour values apply when Kotlin code
 * builds the object, and copy() keeps every field it is not given, so changing filterName on a
 * copy leaves the other values as they were.
 */
data class SketchTwoFilterModel(

    @field:SerializedName("id")
    override val filterId: String,

    @field:SerializedName("dataType")
    override val filterDataType: String,

    @field:SerializedName("name")
    override var filterName: String,

    @field:SerializedName("metadata")
    override var filterMetaData: FilterMetaDataModel,

    override var filterLoadingState: FilterLoadingState? = FilterLoadingState.Idle,

    override var filterTypeContainer: FilterTypeContainer?,

    @field:SerializedName("iconUrl")
    override var filterPreviewUrl: String? = null,

    @field:SerializedName("pro")
    override var availableType: AvailableType,

    /**
     * The filter's background HEX color value.
     */
    @field:SerializedName("bgHex")
    override var filterBackgroundHex: String? = null,

    /**
     * The filter's foreground HEX color value.
     */
    @field:SerializedName("fgHex")
    override var filterForegroundHex: String? = null,

    override var origin: Origin
) : BaseFilterModel()
