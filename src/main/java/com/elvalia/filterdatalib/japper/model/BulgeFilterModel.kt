/*
 * Holds one filter entry decoded from JSON by Gson, with the same key mapping as the other filter
 * models: "id", "dataType", "metadata", "iconUrl" and the rest feed the overridden BaseFilterModel
 * properties. The unannotated loading state, type container and origin are matched by property
 * name.
 */
package com.elvalia.filterdatalib.japper.model

import com.google.gson.annotations.SerializedName
import com.elvalia.filterdatalib.japper.FilterLoadingState

/**
 * Equality and hashing cover all constructor properties, so an entry kept in a hashed set or map
 * no longer matches its key once a var such as filterLoadingState is reassigned.
 */
data class BulgeFilterModel(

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
