package com.elvalia.portraitlib.view.portrait.selection.portrait

import android.view.View
import com.elvalia.android_core.data.Status
import com.elvalia.portraitlib.R
import com.elvalia.portraitlib.view.portrait.japper.PortraitItem

/**
 * An item of the portrait picker: "none" or an image item.
 */
sealed class PortraitItemViewState {
    abstract val isSelected: Boolean

    fun getSelectedModeVisibility(): Int = if (isSelected) View.VISIBLE else View.GONE
}

data class NonePortraitItemViewState(override val isSelected: Boolean) : PortraitItemViewState()

/**
 * [status] is the state of the item's download: loading shows the progress, error the error icon.
 */
data class ImagePortraitItemViewState(
    val portraitItem: PortraitItem,
    override val isSelected: Boolean,
    val status: Status? = null
) : PortraitItemViewState() {

    fun getLoadingVisibility(): Int = if (status == Status.LOADING) View.VISIBLE else View.GONE

    fun getLoadingText(): String = if (status == Status.LOADING) "…" else ""

    fun getTintColor(): Int = TINT_COLOR

    fun getErrorIconVisibility(): Int = if (status == Status.ERROR) View.VISIBLE else View.GONE

    fun getErrorIconDrawable(): Int = R.drawable.portrait_lib_ic_error

    private companion object {
        const val TINT_COLOR = 0xFFFFFFFF.toInt()
    }
}
