package com.elvalia.imagefilterlib.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import com.elvalia.common_libs.CommonLibrary
import com.elvalia.filterdatalib.japper.model.AvailableType
import com.elvalia.filterdatalib.japper.model.BaseFilterModel

/**
 * What the filter, glitch and overlay rows show of their catalogue item: its thumbnail, its name
 * on its colours, the selection frame, the download progress and the "try" badge of a pro item.
 */
interface FilterModelItemViewState {

    val filterModel: BaseFilterModel

    val isSelected: Boolean

    val filterValue: FilterValue

    val isItemPremium: Boolean
        get() = filterModel.availableType == AvailableType.PRO

    /**
     * The badge shows on a pro item until the user has pro.
     */
    fun getTryBadgeVisibility(context: Context): Int =
        if (isItemPremium && !CommonLibrary.isAppPro(context)) View.VISIBLE else View.GONE

    fun getBackgroundDrawable(context: Context): GradientDrawable = GradientDrawable().apply {
        cornerRadius = 8 * context.resources.displayMetrics.density
        setStroke((3 * context.resources.displayMetrics.density).toInt(), getBackColor())
    }

    fun getPreviewProgressBarVisibility(): Int = if (filterModel.isLoading()) View.VISIBLE else View.GONE

    fun getBitmapUri(): Uri = filterModel.filterPreviewUrl?.let { Uri.parse(it) } ?: Uri.EMPTY

    fun getSelectedBackgroundVisibility(): Int = if (isSelected) View.VISIBLE else View.GONE

    fun getBackColor(): Int = parseColor(filterModel.filterBackgroundHex, Color.DKGRAY)

    fun getFrontColor(): Int = parseColor(filterModel.filterForegroundHex, Color.WHITE)

    private fun parseColor(hex: String?, default: Int): Int =
        hex?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: default
}
