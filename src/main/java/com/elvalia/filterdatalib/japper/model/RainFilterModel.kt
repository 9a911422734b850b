/*
 * Holds one rain filter's data in the same shape as the radial model: Gson maps the id, dataType,
 * name, metadata, iconUrl, pro, bgHex and fgHex keys onto the overridden BaseFilterModel
 * properties.
 */
package com.elvalia.filterdatalib.japper.model

import com.google.gson.annotations.SerializedName
import com.elvalia.filterdatalib.japper.FilterLoadingState

/**
 * Although its properties match RadialFilterModel's one for one, the generated equals also checks
 * the class, so a rain model and a radial model with identical values are never equal.
 */
data class RainFilterModel(
    //required
    @SerializedName("id") override val filterId: String,
    @SerializedName("dataType") override val filterDataType: String,
    @SerializedName("name") override var filterName: String,
    @SerializedName("metadata") override var filterMetaData: FilterMetaDataModel,
    override var filterLoadingState: FilterLoadingState? = FilterLoadingState.Idle,
    override var filterTypeContainer: FilterTypeContainer?,
    @SerializedName("iconUrl") override var filterPreviewUrl: String? = null,
    @SerializedName("pro") override var availableType: AvailableType,
    @SerializedName("bgHex") override var filterBackgroundHex: String? = null,
    @SerializedName("fgHex") override var filterForegroundHex: String? = null,
    override var origin: Origin
) : BaseFilterModel()
