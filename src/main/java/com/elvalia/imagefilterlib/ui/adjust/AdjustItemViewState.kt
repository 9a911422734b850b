/*
 * Holds one adjustment's model, selection and slider value, and derives what its row shows: the
 * same icon for every adjustment, white icon and name when selected and gray otherwise.
 */
package com.elvalia.imagefilterlib.ui.adjust

import android.content.Context
import android.graphics.Color
import android.view.View
import com.elvalia.filterdatalib.japper.model.AvailableType
import com.elvalia.filterdatalib.japper.model.BaseFilterModel
import com.elvalia.imagefilterlib.R
import com.elvalia.imagefilterlib.ui.FilterValue

/**
 * An adjustment (brightness, contrast, ...) with the value its slider keeps.
 */
data class AdjustItemViewState(
    val adjustModel: BaseFilterModel,
    val isSelected: Boolean,
    val filterValue: FilterValue
) {
    val adjustId: String
        get() = adjustModel.filterId

    val isItemPremium: Boolean
        get() = adjustModel.availableType == AvailableType.PRO

    fun getIconDrawable(): Int = R.drawable.ic_filter_adjust

    fun getIconTint(context: Context): Int = if (isSelected) Color.WHITE else Color.GRAY

    fun getAdjustNameColor(context: Context): Int = getIconTint(context)

    fun getAdjustName(context: Context): String = adjustModel.filterName

    /**
     * INVISIBLE rather than GONE keeps the dot's space, so the row's layout does not shift when it
     * is selected.
     */
    fun getSelectedDotVisibility(): Int = if (isSelected) View.VISIBLE else View.INVISIBLE
}
