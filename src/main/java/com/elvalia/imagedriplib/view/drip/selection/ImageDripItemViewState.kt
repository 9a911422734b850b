/*
 * Supplies the drip item layout with every value it shows, each worked out from selection, the
 * current DripLoadResult or the catalogue's pro flag through the same ItemLook helpers the
 * background items use. The getters read the mutable fields on each call, so the view model's
 * in-place updates show after a rebind.
 */
package com.elvalia.imagedriplib.view.drip.selection

import android.content.Context
import com.elvalia.imagedriplib.R
import com.elvalia.imagedriplib.util.view.ItemLook
import com.elvalia.imagedriplib.view.drip.driploader.DripLoadResult
import com.elvalia.imagedriplib.view.drip.model.DripDataModel

/**
 * A drip of the asset or remote catalogue.
 */
class ImageDripItemViewState(
    override val dripDataModel: DripDataModel,
    override var dripLoadResult: DripLoadResult?,
    override var isSelected: Boolean
) : DripItemViewState(dripDataModel, dripLoadResult, isSelected) {

    fun getSelectedModeVisibility() = ItemLook.visibleIf(isSelected)
    /**
     * A null result, as before the drip is first chosen, hides both the spinner and the error
     * icon.
     */
    fun getLoadingVisibility() = ItemLook.visibleIf(dripLoadResult?.isLoading() == true)
    fun getLoadingText() = ItemLook.loadingText(dripLoadResult?.getProgress())
    fun getErrorIconVisibility() = ItemLook.visibleIf(dripLoadResult?.isError() == true)
    fun getErrorIconDrawable() = R.drawable.drip_ic_error
    fun getTintColor() = ItemLook.TINT_COLOR
    fun getPremiumBadgeVisibility() = ItemLook.visibleIf(dripDataModel.drip.premium == true)
    fun getCornerRadius(context: Context) = ItemLook.cornerRadius(context)
    fun isLTR(context: Context) = ItemLook.isLTR(context)
    fun getSelectedStartBorder(context: Context) = ItemLook.sideBorder(context, start = true)
    fun getSelectedEndBorder(context: Context) = ItemLook.sideBorder(context, start = false)
    fun getSelectedCenterBorder() = ItemLook.centerBorder()
}
