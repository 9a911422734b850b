/*
 * Holds one screen filter read from JSON by Gson, mapping keys such as id, name, metadata and
 * screenUrl onto the properties that BaseFilterModel declares, plus a screen URL and an optional
 * local file path.
 */
package com.elvalia.filterdatalib.japper.model

import com.google.gson.annotations.SerializedName
import com.elvalia.filterdatalib.japper.FilterLoadingState

/**
 * Properties without SerializedName, such as filterLoadingState, origin and filterScreenFilePath,
 * use their own names as JSON keys; availableType comes from the pro key. As a data class,
 * equality covers every constructor property, so changing a var such as filterLoadingState changes
 * equals and hashCode.
 */
data class ScreenFilterModel(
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
    @SerializedName("screenUrl")
    var filterScreenPath: String,
    var filterScreenFilePath: String?
) : BaseFilterModel()
