package com.elvalia.imageposterlib.ui.selection

import android.view.View
import androidx.annotation.DrawableRes
import com.elvalia.filebox.core.FileBoxMultiResponse
import com.elvalia.imageposterlib.R
import com.elvalia.imageposterlib.japper.BaseItem

/**
 * A poster item with its download state ([downloadResponse] stays null for an asset item) and
 * whether its pro badge shows ([isPremiumLocked]: a pro item for a user without Plus).
 */
data class ImageItemViewState(
    override val item: BaseItem,
    override val isSelected: Boolean,
    val isPremiumLocked: Boolean,
    val downloadResponse: FileBoxMultiResponse? = null
) : ItemViewState() {

    fun isLoading(): Boolean = downloadResponse is FileBoxMultiResponse.Downloading

    fun isError(): Boolean = downloadResponse is FileBoxMultiResponse.Error

    fun getLoadingText(): String =
        "${(((downloadResponse as? FileBoxMultiResponse.Downloading)?.progress ?: 0f) * 100).toInt()}%"

    fun getLoadingVisibility(): Int = if (isLoading()) View.VISIBLE else View.GONE

    fun getErrorIconVisibility(): Int = if (isError()) View.VISIBLE else View.GONE

    @DrawableRes
    fun getErrorIconDrawable(): Int = R.drawable.poster_lib_ic_error

    fun getPremiumBadgeVisibility(): Int = if (isPremiumLocked) View.VISIBLE else View.GONE

    fun getSelectedModeVisibility(): Int = if (isSelected) View.VISIBLE else View.GONE
}
