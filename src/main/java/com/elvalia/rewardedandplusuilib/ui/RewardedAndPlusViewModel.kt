package com.elvalia.rewardedandplusuilib.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elvalia.common_libs.CommonLibrary
import com.elvalia.common_libs.PhUtilsKt
import com.elvalia.rewardedandplusuilib.ad.RewardManager

/**
 * The rewarded/plus state of one module, named by [setModuleName] before use.
 */
class RewardedAndPlusViewModel : ViewModel() {

    private var moduleName = ""

    private val rewardedAndPlusViewState = MutableLiveData<RewardedAndPlusViewState?>()
    val rewardedAndPlusViewStateLiveData: LiveData<RewardedAndPlusViewState?>
        get() = rewardedAndPlusViewState

    fun setModuleName(moduleName: String) {
        this.moduleName = moduleName
        notifyDataChanged()
    }

    /**
     * The view is offered to users without Plus whose reward for this module is not earned. A
     * null context can't tell, so nothing is offered.
     */
    fun canRewardedAndPlusViewShow(context: Context?): Boolean {
        context ?: return false
        return !CommonLibrary.isAppPro(context) && !PhUtilsKt.hasActivePurchase() &&
            !RewardManager.isRewardEarned(moduleName)
    }

    fun notifyDataChanged() {
        rewardedAndPlusViewState.value =
            RewardedAndPlusViewState(isRewardedHolderVisible = !RewardManager.isRewardEarned(moduleName))
    }
}
