/*
 * Carries one filter's catalog entry with the same fields and JSON key mapping as
 * SobelEdgeFilterModel, implementing BaseFilterModel. The pro key fills availableType and iconUrl
 * fills filterPreviewUrl; filterLoadingState starts at Idle when built from Kotlin without that
 * argument.
 */
package com.elvalia.filterdatalib.japper.model

import com.google.gson.annotations.SerializedName
import com.elvalia.filterdatalib.japper.FilterLoadingState

/**
 * Equality and hashing span all constructor properties, so two entries with the same filterId
 * still differ once their loading state or origin differs.
 */
data class SwirlFilterModel(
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
    override var origin: Origin
) : BaseFilterModel()
