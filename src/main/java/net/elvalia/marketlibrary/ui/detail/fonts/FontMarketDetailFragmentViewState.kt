/*
 * Derives everything the font detail page shows from two values: the font model and the latest
 * download status, which is null before any download starts. Readiness, the rewarded gate and the
 * button text all go through isReadyToUse, so a SUCCESS status overrides a model that arrived not
 * ready. The view model never mutates a state; it builds a new one for each status.
 */
package net.elvalia.marketlibrary.ui.detail.fonts

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.elvalia.android_core.data.Status
import com.elvalia.common_libs.CommonLibrary
import com.elvalia.fontslib.model.AvailableType
import net.elvalia.marketlibrary.R
import net.elvalia.marketlibrary.ui.RewardedAdUtil
import net.elvalia.marketlibrary.ui.model.MarketDetailModel

/**
 * A font's detail page with the state of its download.
 */
data class FontMarketDetailFragmentViewState(
    val marketDetailModel: MarketDetailModel.Font,
    val downloadStatus: Status? = null
) {

    /**
     * True if the model arrived ready or a download on this page finished; either one is enough.
     */
    fun isReadyToUse(): Boolean = marketDetailModel.isReadyToUse || downloadStatus == Status.SUCCESS

    /**
     * A font that is not ready, not free, and not unlocked by pro or a watched ad.
     */
    fun isRewardedNeed(context: Context): Boolean = !isReadyToUse() &&
        marketDetailModel.fontItem.availableType != AvailableType.FREE &&
        !CommonLibrary.isAppPro(context) && !RewardedAdUtil.isRewardedAdWatched()

    fun getMarketDetailTitle(): String = marketDetailModel.fontItem.fontName

    fun getCoverUrl(): String = marketDetailModel.coverUrl

    fun getActionButtonBackgroundDrawable(context: Context): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.bg_button_download)

    fun getButtonTextColor(context: Context): Int = ContextCompat.getColor(context, R.color.marketlib_white)

    /**
     * The cases are checked in order, so status wins over the lock. For example, status ERROR on a
     * rewarded font gives try_process_again, not unlock_for_free, and a finished download shows
     * use even for a locked font.
     */
    fun getActionButtonText(context: Context): String = context.getString(
        when {
            isReadyToUse() -> R.string.use
            downloadStatus == Status.LOADING -> R.string.downloading
            downloadStatus == Status.ERROR -> R.string.try_process_again
            isRewardedNeed(context) -> R.string.unlock_for_free
            else -> R.string.free_download
        }
    )

    /**
     * The play icon shows only while no download has begun. Once LOADING is posted it hides, even
     * though the font still counts as locked.
     */
    fun getRewardedPlayIconVisibility(context: Context): Int =
        if (downloadStatus == null && isRewardedNeed(context)) View.VISIBLE else View.GONE
}
