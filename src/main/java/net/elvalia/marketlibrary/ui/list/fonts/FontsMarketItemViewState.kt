/*
 * Derives a font card's button and icon from the font's unlock rule and its last download status,
 * which is null until the user starts one. Unlike the detail page, readiness here comes only from
 * a SUCCESS status. A font downloaded under an earlier view model therefore starts again as not
 * ready.
 */
package net.elvalia.marketlibrary.ui.list.fonts

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.elvalia.android_core.data.Status
import com.elvalia.common_libs.CommonLibrary
import com.elvalia.fontslib.model.AvailableType
import com.elvalia.fontslib.model.FontItem
import net.elvalia.marketlibrary.R
import net.elvalia.marketlibrary.ui.RewardedAdUtil

/**
 * A font of the market's font list with the state of its download.
 */
data class FontsMarketItemViewState(
    val fontItem: FontItem,
    val previewUrl: String,
    val downloadStatus: Status? = null
) {

    fun isReadyToUse(): Boolean = downloadStatus == Status.SUCCESS

    /**
     * A free font, or any font for a pro user or after a rewarded ad, downloads without more.
     */
    fun isUnlocked(context: Context): Boolean = fontItem.availableType == AvailableType.FREE ||
        CommonLibrary.isAppPro(context) || RewardedAdUtil.isRewardedAdWatched()

    fun getPreviewImageUrl(): String = previewUrl

    /**
     * Status wins over the lock. For example, a locked font whose download failed shows
     * try_process_again. The chosen text is upper-cased with the root locale.
     */
    fun getButtonText(context: Context): String = context.getString(
        when {
            downloadStatus == Status.SUCCESS -> R.string.use
            downloadStatus == Status.LOADING -> R.string.downloading
            downloadStatus == Status.ERROR -> R.string.try_process_again
            isUnlocked(context) -> R.string.free_download
            else -> R.string.unlock_for_free
        }
    ).uppercase()

    /**
     * Black text on the use background; white in every other state.
     */
    fun getButtonTextColor(context: Context): Int = ContextCompat.getColor(
        context, if (isReadyToUse()) R.color.marketlib_black else R.color.marketlib_white
    )

    fun getButtonBackgroundDrawable(context: Context): Drawable? = ContextCompat.getDrawable(
        context, if (isReadyToUse()) R.drawable.bg_button_use else R.drawable.bg_button_available_type
    )

    /**
     * Shown only for a locked font before any download begins.
     */
    fun getRewardedPlayIconVisibility(context: Context): Int =
        if (downloadStatus == null && !isUnlocked(context)) View.VISIBLE else View.GONE
}
