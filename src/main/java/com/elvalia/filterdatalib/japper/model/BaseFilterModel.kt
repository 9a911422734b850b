/*
 * Defines the shared shape of a filter entry: its identity, display fields, colors, availability
 * and origin. It also holds a mutable loading state, which the three status checks below read.
 */
package com.elvalia.filterdatalib.japper.model

import com.elvalia.filterdatalib.japper.FilterLoadingState

abstract class BaseFilterModel {

    abstract val filterId: String

    abstract val filterDataType: String

    abstract var filterName: String

    abstract var filterMetaData: FilterMetaDataModel

    abstract var filterLoadingState: FilterLoadingState?

    abstract var filterTypeContainer: FilterTypeContainer?

    abstract var filterPreviewUrl: String?

    abstract var availableType: AvailableType

    abstract var filterBackgroundHex: String?

    abstract var filterForegroundHex: String?

    abstract var origin: Origin

    /**
     * The checks are exclusive, so at most one can be true at a time; a null state or Idle makes
     * all three false.
     */
    fun isSuccess() = filterLoadingState is FilterLoadingState.Success

    fun isError() = filterLoadingState is FilterLoadingState.Error

    fun isLoading() = filterLoadingState is FilterLoadingState.Loading
}
