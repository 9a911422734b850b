/*
 * Holds one filter entry that Gson builds from JSON, mapping the keys id, dataType, name,
 * metadata, iconUrl, pro, bgHex and fgHex onto the BaseFilterModel properties it overrides; the
 * other three properties have no key annotation, so Gson reads them under their own names.
 */
package com.elvalia.filterdatalib.japper.model

import com.google.gson.annotations.SerializedName
import com.elvalia.filterdatalib.japper.FilterLoadingState

/**
 * As a data class, equals, hashCode and copy cover every constructor property, the mutable ones
 * included, so changing filterLoadingState or filterName also changes the hash.
 */
data class LuminanceFilterModel(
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
