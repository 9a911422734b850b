/*
 * Gives the layout of an asset or remote background item every value it shows, each worked out
 * from the selection flag, the current load result or the catalogue entry through the same
 * ItemLook helpers the drip items use. The getters read the mutable fields on each call, so a
 * rebind after backgroundLoadResult or isSelected changes is enough to redraw the item.
 */
package com.elvalia.imagedriplib.view.background.selection

import android.content.Context
import com.elvalia.imagedriplib.R
import com.elvalia.imagedriplib.util.view.ItemLook
import com.elvalia.imagedriplib.view.background.backgroundloader.BackgroundLoadResult
import com.elvalia.imagedriplib.view.background.model.BackgroundDataModel

/**
 * A background of the asset or remote catalogue.
 */
class ImageBackgroundItemViewState(
    override val backgroundDataModel: BackgroundDataModel,
    override var backgroundLoadResult: BackgroundLoadResult?,
    override var isSelected: Boolean
) : BackgroundItemViewState(backgroundDataModel, backgroundLoadResult, isSelected) {

    fun getSelectedModeVisibility() = ItemLook.visibleIf(isSelected)
    /**
     * A null load result, as before the item is first chosen, hides the spinner; only isLoading
     * true shows it.
     */
    fun getLoadingVisibility() = ItemLook.visibleIf(backgroundLoadResult?.isLoading == true)
    fun getLoadingText() = ItemLook.loadingText(backgroundLoadResult?.progress)
    fun getErrorIconVisibility() = ItemLook.visibleIf(backgroundLoadResult?.isError == true)
    fun getErrorIconDrawable() = R.drawable.drip_ic_error
    fun getTintColor() = ItemLook.TINT_COLOR
    fun getPremiumBadgeVisibility() = ItemLook.visibleIf(backgroundDataModel.background.premium == true)
    fun getCornerRadius(context: Context) = ItemLook.cornerRadius(context)
    fun isLTR(context: Context) = ItemLook.isLTR(context)
    fun getSelectedStartBorder(context: Context) = ItemLook.sideBorder(context, start = true)
    fun getSelectedEndBorder(context: Context) = ItemLook.sideBorder(context, start = false)
    fun getSelectedCenterBorder() = ItemLook.centerBorder()
}
