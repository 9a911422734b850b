/*
 * Row state for one FX: its data model, its optional load result and whether it is selected. The
 * getters turn the load result into what the row shows: an error icon, a percentage label and a
 * loading indicator. A missing result means neither icon nor indicator shows and the label reads
 * 0%.
 */
package com.elvalia.imagefxlib.selection

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.elvalia.common_libs.CommonLibrary
import com.elvalia.imagefxlib.R
import com.elvalia.imagefxlib.fxloader.FXLoadResult
import com.elvalia.imagefxlib.model.FXDataModel

/**
 * An FX of the list with its load state: null until it is first selected.
 */
data class ImageFxItemViewState(
    val fxDataModel: FXDataModel,
    val fxLoadResult: FXLoadResult?,
    override val isSelected: Boolean
) : FxItemViewState(isSelected) {

    /**
     * Returns a copy, leaving the model and load result unchanged.
     */
    override fun withSelection(isSelected: Boolean): FxItemViewState = copy(isSelected = isSelected)

    /**
     * A null load result counts as no error.
     */
    fun isError(): Boolean = fxLoadResult?.isError() == true

    @DrawableRes
    fun getErrorIconDrawable(): Int = R.drawable.ic_fx_error

    fun getErrorIconVisibility(): Int = if (isError()) View.VISIBLE else View.GONE

    /**
     * Progress is cut to an int, e.g. 45.0f gives "45%"; without a load result the text is "0%".
     */
    fun getLoadingText(): String = "${fxLoadResult?.getProgress()?.toInt() ?: 0}%"

    fun getLoadingVisibility(): Int = if (fxLoadResult?.isLoading() == true) View.VISIBLE else View.GONE

    /**
     * The pro badge shows on pro items to users without Plus.
     */
    fun getPremiumVisibility(context: Context): Int =
        if (fxDataModel.fx.isProItem == true && !CommonLibrary.isAppPro(context)) View.VISIBLE else View.GONE

    @ColorInt
    fun getTintColor(): Int = Color.WHITE
}
