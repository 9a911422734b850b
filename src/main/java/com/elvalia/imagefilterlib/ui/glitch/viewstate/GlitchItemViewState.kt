/*
 * Row state for one glitch in the glitch list: its catalogue model, whether it is selected and its
 * FilterValue, with glitchName taken from the model's filterName.
 */
package com.elvalia.imagefilterlib.ui.glitch.viewstate

import com.elvalia.filterdatalib.japper.model.BaseFilterModel
import com.elvalia.imagefilterlib.ui.FilterModelItemViewState
import com.elvalia.imagefilterlib.ui.FilterValue

data class GlitchItemViewState(
    override val filterModel: BaseFilterModel,
    override val isSelected: Boolean,
    override val filterValue: FilterValue
) : FilterModelItemViewState {

    val glitchName: String
        get() = filterModel.filterName
}
