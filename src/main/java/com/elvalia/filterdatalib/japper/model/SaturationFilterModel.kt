/*
 * Holds one saturation filter entry mapped from JSON with Gson. Each annotated property is bound
 * to the JSON key in its SerializedName, set on the backing field through the field target.
 * Loading state, type container and origin have no annotation, so they match by property name.
 */
package com.elvalia.filterdatalib.japper.model

import com.google.gson.annotations.SerializedName
import com.elvalia.filterdatalib.japper.FilterLoadingState

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * mutable loading state, so a filter whose state has moved from Idle no longer equals its earlier
 * copy.
 */
data class SaturationFilterModel(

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

    @field:SerializedName("bgHex")
    override var filterBackgroundHex: String? = null,

    @field:SerializedName("fgHex")
    override var filterForegroundHex: String? = null,

    override var origin: Origin,

    ) : BaseFilterModel()
