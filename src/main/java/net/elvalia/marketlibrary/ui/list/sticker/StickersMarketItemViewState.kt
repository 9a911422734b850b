/*
 * Wraps one sticker market entry and its optional download progress, and works out from them
 * everything a market row shows: title, preview, button text, colour and background, spinner and
 * icon visibility, and whether taps are accepted. Most of these check the download status first
 * and then whether the entry is already downloaded. The paid-icon logic then checks pro status,
 * then a watched rewarded ad, and finally the availability type. downloadFetchingData is mutable,
 * so the same object can follow a download as it runs; a null value means no download has been
 * tracked.
 */
package net.elvalia.marketlibrary.ui.list.sticker

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.elvalia.android_core.data.Resource
import com.elvalia.android_core.data.Status
import com.elvalia.common_libs.CommonLibrary
import com.elvalia.stickerlibdata.data.common.AvailableType
import com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity
import com.elvalia.stickerlibdata.repository.market.fetching.FetchingData
import net.elvalia.marketlibrary.R
import net.elvalia.marketlibrary.ui.RewardedAdUtil

/**
 * Represents each item view state for market item in market list.
 *
 * @param marketItem Represent market item data.
 * @param downloadFetchingData Represents downloading data stuff of market item.
 */
data class StickersMarketItemViewState(
    val marketItem: StickerMarketEntity,
    var downloadFetchingData: Resource<FetchingData>? = null
) {

    fun getMarketTitle() = marketItem.categoryName

    fun getPreviewImageUrl() = marketItem.marketGroupPreviewImage

    /**
     * The icon shows only when every earlier check fails and the type is REWARDED or PRO. For
     * example, a REWARDED entry that is not downloaded, for a non-pro user with no ad watched,
     * gives VISIBLE; once an ad is watched, the same entry gives GONE.
     */
    fun getRewardedPlayIconVisibility(context: Context): Int {
        return when {
            downloadFetchingData?.status == Status.SUCCESS -> {
                View.GONE
            }
            isReadyToUse() -> {
                View.GONE
            }
            CommonLibrary.isAppPro(context) -> {
                View.GONE
            }
            RewardedAdUtil.isRewardedAdWatched() -> {
                View.GONE
            }
            else -> {
                // This when is used as a value, so it must cover every AvailableType, and a new
                // type will not compile until it has a branch here.
                when (marketItem.availableType) {
                    AvailableType.FREE -> {
                        View.GONE
                    }
                    AvailableType.REWARDED -> {
                        View.VISIBLE
                    }
                    AvailableType.PRO -> {
                        View.VISIBLE
                    }
                }
            }
        }
    }

    fun getButtonText(context: Context): String {
        // A null download state is not one of these statuses and falls into the else branch.
        // LOADING shows the downloading text and ERROR shows the retry text.
        return when (downloadFetchingData?.status) {
            Status.SUCCESS -> {
                context.getString(R.string.use).uppercase()
            }
            Status.LOADING -> {
                context.getString(R.string.downloading).uppercase()
            }
            Status.ERROR -> {
                context.getString(R.string.try_process_again).uppercase()
            }
            else -> {
                // An entry that is already downloaded, with no download tracked, shows the use
                // text.
                if (isReadyToUse()) {
                    context.getString(R.string.use).uppercase()
                } else {

                    //app pro. we don't need to show name of the button.
                    //set it promo free.
                    if (CommonLibrary.isAppPro(context)) {
                        return context.getString(R.string.promo_free).uppercase()
                    }

                    //reward ad is watched successfully.
                    if (RewardedAdUtil.isRewardedAdWatched()) {
                        return context.getString(R.string.promo_free).uppercase()
                    }

                    //not app pro or reward ad is not watched.
                    when (marketItem.availableType) {
                        AvailableType.FREE -> {
                            context.getString(R.string.promo_free).uppercase()
                        }
                        AvailableType.REWARDED -> {
                            context.getString(R.string.promo_free).uppercase()
                        }
                        AvailableType.PRO -> {
                            context.getString(R.string.promo_free).uppercase()
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same conditions as getButtonBackgroundDrawable, in the same order, so black text
     * always sits on bg_button_use and white text on bg_button_available_type.
     */
    fun getButtonTextColor(context: Context): Int {
        return when (downloadFetchingData?.status) {
            Status.SUCCESS -> {
                ContextCompat.getColor(context, R.color.marketlib_black)
            }
            else -> {
                if (isReadyToUse()) {
                    ContextCompat.getColor(context, R.color.marketlib_black)
                } else {
                    ContextCompat.getColor(context, R.color.marketlib_white)
                }
            }
        }
    }

    fun getButtonBackgroundDrawable(context: Context): Drawable? {
        return when (downloadFetchingData?.status) {
            Status.SUCCESS -> {
                ContextCompat.getDrawable(context, R.drawable.bg_button_use)
            }
            else -> {
                if (isReadyToUse()) {
                    ContextCompat.getDrawable(context, R.drawable.bg_button_use)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.bg_button_available_type)
                }
            }
        }
    }

    /**
     * This is the exact opposite of getButtonTextVisibilityVisibility, so exactly one of the
     * progress view and the button text is visible at any time.
     */
    fun getDownloadingVisibility(): Int {
        return if (downloadFetchingData?.status == Status.LOADING) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun getButtonTextVisibilityVisibility(): Int {
        return if (downloadFetchingData?.status == Status.LOADING) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Taps are blocked only while loading. ERROR and null states stay clickable, so a failed
     * download can be started again.
     */
    fun isClickable(): Boolean = downloadFetchingData?.status != Status.LOADING

    /**
     * Reads only the stored entity flag. A SUCCESS download state still gets the use look from its
     * own branches, even while this flag is false.
     */
    fun isReadyToUse(): Boolean = marketItem.isDownloaded
}
