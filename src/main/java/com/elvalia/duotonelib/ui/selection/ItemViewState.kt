package com.elvalia.duotonelib.ui.selection

import android.view.View
import com.elvalia.android_core.data.Status
import com.elvalia.duotonelib.bitmaploader.BitmapLoadResult
import com.elvalia.duotonelib.model.ItemDataModel
import com.elvalia.duotonelib.model.Origin

/**
 * One item of the picker: its frame shows when it is chosen, a progress bar while its layers
 * download and a refresh icon when that failed (a tap tries again).
 */
class ItemViewState(val itemDataModel: ItemDataModel) {

    val origin: Origin
        get() = itemDataModel.origin

    var isSelected = false

    /** The state of the layers' download; null when nothing was asked yet. */
    var status: Status? = null

    /** The layer images once loaded. */
    var bitmapLoadResult: BitmapLoadResult? = null

    fun getSelectedModeVisibility() = if (isSelected) View.VISIBLE else View.GONE

    fun getRefreshIconVisibility() = if (status == Status.ERROR) View.VISIBLE else View.GONE

    fun getLoadingVisibility() = if (status == Status.LOADING) View.VISIBLE else View.GONE
}
