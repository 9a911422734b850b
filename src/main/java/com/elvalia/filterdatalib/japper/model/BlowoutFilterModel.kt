/*
 * Describes one filter entry for Gson: annotated keys such as "id", "pro" and "iconUrl" map onto
 * the property names BaseFilterModel requires, while unannotated properties like
 * filterLoadingState and origin use their Kotlin names as JSON keys.
 */
package com.elvalia.filterdatalib.japper.model

import com.google.gson.annotations.SerializedName
import com.elvalia.filterdatalib.japper.FilterLoadingState

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * mutable filterLoadingState, so changing the loading state changes equality.
 */
data class BlowoutFilterModel(
    @SerializedName(value = "id")
    override val filterId: String,

    @SerializedName(value = "dataType")
    override val filterDataType: String,

    @SerializedName(value = "name")
    override var filterName: String,

    @SerializedName(value = "metadata")
    override var filterMetaData: FilterMetaDataModel,

    override var filterLoadingState: FilterLoadingState? = FilterLoadingState.Idle,

    override var filterTypeContainer: FilterTypeContainer?,

    @SerializedName(value = "iconUrl")
    override var filterPreviewUrl: String? = null,

    @SerializedName(value = "pro")
    override var availableType: AvailableType,

    @SerializedName(value = "bgHex")
    override var filterBackgroundHex: String? = null,

    @SerializedName(value = "fgHex")
    override var filterForegroundHex: String? = null,

    override var origin: Origin
) : BaseFilterModel()
