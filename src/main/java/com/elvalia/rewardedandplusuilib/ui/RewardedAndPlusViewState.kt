package com.elvalia.rewardedandplusuilib.ui

import android.view.View

/**
 * What the rewarded/plus view shows: the plus holder always, the rewarded holder while the
 * module's reward is not earned. [onBindListener] gets, for each holder shown, the pair
 * (is the plus holder, is shown) and the holder's view once it is laid out.
 */
data class RewardedAndPlusViewState(
    val isRewardedHolderVisible: Boolean,
    val onBindListener: ((Pair<Boolean, Boolean>, View) -> Unit)? = null
) {
    fun withOnBindListener(
        onBindListener: (Pair<Boolean, Boolean>, View) -> Unit
    ): RewardedAndPlusViewState = copy(onBindListener = onBindListener)
}
