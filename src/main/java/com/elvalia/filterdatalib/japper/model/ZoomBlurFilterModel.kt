/*
 * Holds one zoom-blur filter entry with the same JSON-mapped and runtime properties as the other
 * BaseFilterModel subclasses. Equality and hashing are written out by hand over all eleven
 * properties, in matching order, so equal models always hash alike.
 */
package com.elvalia.filterdatalib.japper.model

import com.google.gson.annotations.SerializedName
import com.elvalia.filterdatalib.japper.FilterLoadingState

data class ZoomBlurFilterModel(
    @SerializedName("id") override val filterId: String,
    @SerializedName("dataType") override val filterDataType: String,
    @SerializedName("name") override var filterName: String,
    @SerializedName("metadata") override var filterMetaData: FilterMetaDataModel,
    override var filterLoadingState: FilterLoadingState? = FilterLoadingState.Idle,
    override var filterTypeContainer: FilterTypeContainer?,
    @SerializedName("iconUrl")
    override var filterPreviewUrl: String? = null,
    @SerializedName("pro") override var availableType: AvailableType,
    @SerializedName("bgHex") override var filterBackgroundHex: String? = null,
    @SerializedName("fgHex") override var filterForegroundHex: String? = null,
    override var origin: Origin
) : BaseFilterModel() {

    /**
     * Type check rejects any other BaseFilterModel subclass, even one with the same id and values.
     * Then each property is compared in turn, and the first difference returns false. Runtime
     * state such as filterLoadingState and origin counts as much as the JSON-derived fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZoomBlurFilterModel) return false

        if (filterId != other.filterId) return false
        if (filterDataType != other.filterDataType) return false
        if (filterName != other.filterName) return false
        if (filterMetaData != other.filterMetaData) return false
        if (filterLoadingState != other.filterLoadingState) return false
        if (filterTypeContainer != other.filterTypeContainer) return false
        if (filterPreviewUrl != other.filterPreviewUrl) return false
        if (availableType != other.availableType) return false
        if (filterBackgroundHex != other.filterBackgroundHex) return false
        if (filterForegroundHex != other.filterForegroundHex) return false
        if (origin != other.origin) return false

        return true
    }

    /**
     * Starts from the filterId hash and, for each later property, multiplies the running value by
     * 31 before adding that property's hash; nullable ones contribute 0 when null. For example,
     * starting at 3 and adding a zero-hash property yields 93. The result moves whenever a var
     * property changes, so a model mutated inside a HashSet can no longer be found there.
     */
    override fun hashCode(): Int {
        var result = filterId.hashCode()
        result = 31 * result + filterDataType.hashCode()
        result = 31 * result + filterName.hashCode()
        result = 31 * result + filterMetaData.hashCode()
        result = 31 * result + (filterLoadingState?.hashCode() ?: 0)
        result = 31 * result + (filterTypeContainer?.hashCode() ?: 0)
        result = 31 * result + (filterPreviewUrl?.hashCode() ?: 0)
        result = 31 * result + availableType.hashCode()
        result = 31 * result + (filterBackgroundHex?.hashCode() ?: 0)
        result = 31 * result + (filterForegroundHex?.hashCode() ?: 0)
        result = 31 * result + origin.hashCode()
        return result
    }
}
