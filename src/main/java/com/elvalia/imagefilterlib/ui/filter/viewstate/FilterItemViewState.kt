/*
 * A catalogue filter's row state: thumbnail, colours, badge and frame come from
 * FilterModelItemViewState, and this class adds only the name read from its model.
 */
package com.elvalia.imagefilterlib.ui.filter.viewstate

import com.elvalia.filterdatalib.japper.model.BaseFilterModel
import com.elvalia.imagefilterlib.ui.FilterModelItemViewState
import com.elvalia.imagefilterlib.ui.FilterValue

data class FilterItemViewState(
    override val filterModel: BaseFilterModel,
    override val isSelected: Boolean,
    override val filterValue: FilterValue
) : BaseFilterItemViewState(), FilterModelItemViewState {

    val filterName: String
        get() = filterModel.filterName
}
