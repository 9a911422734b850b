/*
 * Turns a sticker market item's detail model and its current download resource into the values the
 * detail screen binds: URLs, title, action button text, colors, visibilities and progress. The
 * download status is checked first. When it decides nothing, the item's ready-to-use flag, the
 * app's pro state, a watched rewarded ad and the item's available type are checked in that order.
 * downloadFetchingData is a var, so the screen can swap in newer download states and read the
 * getters again.
 */
package net.elvalia.marketlibrary.ui.detail.sticker

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat

import com.elvalia.android_core.data.Resource
import com.elvalia.android_core.data.Status
import com.elvalia.common_libs.CommonLibrary
import com.elvalia.stickerlibdata.data.common.AvailableType
import com.elvalia.stickerlibdata.repository.market.fetching.FetchingData

import net.elvalia.marketlibrary.R
import net.elvalia.marketlibrary.ui.RewardedAdUtil
import net.elvalia.marketlibrary.ui.model.MarketDetailModel

data class StickerMarketDetailFragmentViewState(
    val marketDetailModel: MarketDetailModel.Sticker,
    var downloadFetchingData: Resource<FetchingData>? = null
) {

    val coverUrl: String
        get() {
            return marketDetailModel.marketCoverUrl
        }

    val detailUrl: String
        get() {
            return marketDetailModel.marketDetailUrl
        }

    val marketDetailTitle: String
        get() {
            return marketDetailModel.marketDetailName
        }

    fun getActionButtonBackgroundDrawable(context: Context): Drawable? {
        return when (downloadFetchingData?.status) {
            Status.SUCCESS -> ContextCompat.getDrawable(context, R.drawable.bg_button_download)
            else -> {
                return if (marketDetailModel.isReadyToUse) {
                    ContextCompat.getDrawable(context, R.drawable.bg_button_download)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.bg_button_download)
                }
            }
        }
    }

    fun getButtonTextColor(context: Context): Int {
        return when (downloadFetchingData?.status) {
            Status.SUCCESS -> ContextCompat.getColor(context, R.color.marketlib_white)
            else -> {
                return if (marketDetailModel.isReadyToUse) {
                    ContextCompat.getColor(context, R.color.marketlib_white)
                } else {
                    ContextCompat.getColor(context, R.color.marketlib_white)
                }
            }
        }
    }

    /**
     * SUCCESS, LOADING and ERROR each pick their text directly; any other status runs the fallback
     * chain, where the first true check wins. For example, a REWARDED item that is not ready, in a
     * non-pro app with no ad watched, gets unlock_for_free. Once an ad is watched, it gets
     * free_download.
     */
    fun getActionButtonText(context: Context): String {
        return when (downloadFetchingData?.status) {
            Status.SUCCESS -> context.getString(R.string.use)
            Status.LOADING -> context.getString(R.string.downloading)

            Status.ERROR -> context.getString(R.string.try_process_again)
            else -> {
                when {
                    marketDetailModel.isReadyToUse -> context.getString(R.string.use)

                    CommonLibrary.isAppPro(context) -> context.getString(R.string.free_download)

                    RewardedAdUtil.isRewardedAdWatched() -> context.getString(R.string.free_download)
                    else -> {
                        when (marketDetailModel.marketItem.availableType) {
                            AvailableType.FREE -> context.getString(R.string.free_download)
                            AvailableType.REWARDED -> context.getString(R.string.unlock_for_free)
                            AvailableType.PRO -> context.getString(R.string.unlock_for_free)
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same fallback order as getActionButtonText, but only SUCCESS is checked ahead of
     * it. So the icon can show during LOADING or ERROR for a locked REWARDED or PRO item.
     */
    fun getRewardedPlayIconVisibility(context: Context): Int {
        return if (downloadFetchingData?.status == Status.SUCCESS) {
            View.GONE
        } else if (marketDetailModel.isReadyToUse) {
            View.GONE
        } else if (CommonLibrary.isAppPro(context)) {
            View.GONE
        } else if (RewardedAdUtil.isRewardedAdWatched()) {
            View.GONE
        } else {
            return when (marketDetailModel.marketItem.availableType) {
                AvailableType.FREE -> View.GONE
                AvailableType.REWARDED -> View.VISIBLE
                AvailableType.PRO -> View.VISIBLE
            }
        }
    }

    fun isClickable(): Boolean {
        // Only LOADING blocks clicks; null, SUCCESS and ERROR all allow them.
        return downloadFetchingData?.status != Status.LOADING
    }

    fun getDownloadingProgressText(): String {
        // The percent sign comes first, so a progress of 75 gives "%75".
        return "%${getProgress()}"
    }

    fun getDownloadingProgress(): Int {
        return getProgress()
    }

    /**
     * This and getButtonVisibility are complementary: during LOADING only the progress shows,
     * otherwise only the button.
     */
    fun getProgressVisibility(): Int {
        return if (downloadFetchingData?.status == Status.LOADING) View.VISIBLE else View.GONE
    }

    fun getButtonVisibility(): Int {
        return if (downloadFetchingData?.status == Status.LOADING) View.GONE else View.VISIBLE
    }

    private fun getProgress(): Int {
        val downloadedCollectionItemCount = downloadFetchingData?.data?.downloadedCollectionItemCount ?: 0
        val totalCollectionItemCount = downloadFetchingData?.data?.totalCollectionItemCount ?: 0

        // Either count being zero or missing yields 0, which also keeps the division away from a
        // zero total.
        if (totalCollectionItemCount > 0 && downloadedCollectionItemCount > 0) {
            // With 3 of 4 items done, 0.75 times 100 gives 75. With 1 of 3, 33.33 is truncated to
            // 33.
            return ((downloadedCollectionItemCount * 1.0 / totalCollectionItemCount) * 100).toInt()
        }
        return 0
    }
}
