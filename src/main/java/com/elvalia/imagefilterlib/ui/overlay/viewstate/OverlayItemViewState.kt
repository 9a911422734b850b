/*
 * Row state for one overlay in the overlay list: its catalogue model, whether it is selected and
 * its FilterValue, with overlayName taken from the model's filterName.
 */
package com.elvalia.imagefilterlib.ui.overlay.viewstate

import com.elvalia.filterdatalib.japper.model.BaseFilterModel
import com.elvalia.imagefilterlib.ui.FilterModelItemViewState
import com.elvalia.imagefilterlib.ui.FilterValue

data class OverlayItemViewState(
    override val filterModel: BaseFilterModel,
    override val isSelected: Boolean,
    override val filterValue: FilterValue
) : FilterModelItemViewState {

    val overlayName: String
        get() = filterModel.filterName
}
