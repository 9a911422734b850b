/*
 * Holds one billboard filter as read through Gson. Short JSON keys such as id, pro and bgHex map
 * onto the common properties of BaseFilterModel.
 */
package com.elvalia.filterdatalib.japper.model

import com.google.gson.annotations.SerializedName
import com.elvalia.filterdatalib.japper.FilterLoadingState

/**
 * Properties without SerializedName keep their Kotlin names as JSON keys. As a data class, equals
 * and hashCode cover every constructor property, so changing the mutable loading state also
 * changes equality.
 */
data class BillboardFilterModel(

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
