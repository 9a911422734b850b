/*
 * Holds one sketch filter entry for Gson, which maps the JSON keys id, dataType, name, metadata,
 * iconUrl, pro, bgHex and fgHex onto properties that BaseFilterModel declares. Loading state, type
 * container and origin carry no key annotation.
 */
package com.elvalia.filterdatalib.japper.model

import com.google.gson.annotations.SerializedName
import com.elvalia.filterdatalib.japper.FilterLoadingState

/**
 * Equality, hashing and copy use all eleven constructor properties, including the mutable loading
 * state and container, so updating either changes equality and hash. filterId and filterDataType
 * stay fixed after construction.
 */
data class SketchOneFilterModel(

    @SerializedName("id")
    override val filterId: String,

    @SerializedName("dataType")
    override val filterDataType: String,

    @SerializedName("name")
    override var filterName: String,

    @SerializedName("metadata")
    override var filterMetaData: FilterMetaDataModel,

    //internal loading state
    override var filterLoadingState: FilterLoadingState? = FilterLoadingState.Idle,

    //internal container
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
