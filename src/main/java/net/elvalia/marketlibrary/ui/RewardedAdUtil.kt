package net.elvalia.marketlibrary.ui

/**
 * Whether a rewarded ad was watched to the end in this process: from then on every pack of the
 * market shows as free.
 */
object RewardedAdUtil {

    @Volatile
    private var rewardedAdWatched = false

    @JvmStatic
    fun isRewardedAdWatched(): Boolean = rewardedAdWatched

    @JvmStatic
    fun setRewardedAdWatched(watched: Boolean) {
        rewardedAdWatched = watched
    }
}
