package com.elvalia.doubleexposurelib.ui.selection

import android.view.View
import com.elvalia.doubleexposurelib.R
import com.elvalia.doubleexposurelib.maskloader.MaskLoadResult
import com.elvalia.doubleexposurelib.model.MaskDataModel
import com.elvalia.doubleexposurelib.model.Origin

/**
 * One item of the mask list ("none" first, then the masks). Selection and load result change in
 * place as the user picks masks.
 */
class ImageMaskItemViewState(
    val maskDataModel: MaskDataModel,
    var maskLoadResult: MaskLoadResult?,
    var isSelected: Boolean
) {

    val isNone: Boolean
        get() = maskDataModel.maskItem.isEmpty

    val isPro: Boolean
        get() = maskDataModel.maskItem.isPro == true

    val selectedModeVisibility: Int
        get() = if (isSelected) View.VISIBLE else View.GONE

    val loadingVisibility: Int
        get() = if (maskLoadResult?.isLoading() == true) View.VISIBLE else View.GONE

    val loadingText: String
        get() = "${(maskLoadResult?.getProgress() ?: 0f).toInt()}%"

    /** The icon slot shows "none" on the first item and the error of a failed download. */
    val errorIconVisibility: Int
        get() = if (isNone || maskLoadResult?.isError() == true) View.VISIBLE else View.GONE

    val errorIconDrawable: Int
        get() = if (isNone) R.drawable.double_exposure_ic_none else R.drawable.double_exposure_ic_error

    /** A failed download is tried again by choosing the item again. */
    val refreshIconVisibility: Int
        get() = if (maskLoadResult?.isError() == true) View.VISIBLE else View.GONE

    val premiumBadgeVisibility: Int
        get() = if (isPro) View.VISIBLE else View.GONE

    /** The preview icon for Picasso; assets are read from the app's assets. */
    fun getIconUri(): String? = maskDataModel.maskItem.iconUrl?.let {
        if (maskDataModel.origin == Origin.ASSET) "file:///android_asset/$it" else it
    }
}
