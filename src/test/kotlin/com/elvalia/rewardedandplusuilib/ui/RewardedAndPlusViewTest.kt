/*
 * Checks the pro sheet in a Robolectric activity. The view model decides whether the sheet may
 * show, and each view state from its live data is bound to the view with a bind listener that
 * records which holder was bound and that holder's display height. A click on the rewarded holder
 * asks RewardManager for a rewarded ad, and the test expects that to end with a false result and
 * no reward. Setting the app to pro afterwards stops the sheet from showing, and the @After hook
 * resets pro so later tests start unpaid.
 */
package com.elvalia.rewardedandplusuilib.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.elvalia.common_libs.CommonLibrary
import com.elvalia.rewardedandplusuilib.R
import com.elvalia.rewardedandplusuilib.ad.RewardManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Drives the view and view model as a tool screen does: apply on a pro item shows the sheet, its
 * rewarded holder plays a rewarded ad through RewardManager, its plus holder goes to Plus.
 */
@RunWith(RobolectricTestRunner::class)
class RewardedAndPlusViewTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun resetAppPro() {
        CommonLibrary.setAppPro(activity, false)
    }

    @Test
    fun sheetOffersPlusAndAnAdThatGrantsNoReward() {
        // Clears stored reward data for the module, so a reward from an earlier run cannot count.
        RewardManager.resetModuleData(MODULE)
        // NewInstanceFactory builds the view model with its no-argument constructor, scoped to
        // this activity.
        val viewModel = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())
            .get(RewardedAndPlusViewModel::class.java).also { it.setModuleName(MODULE) }
        val view = RewardedAndPlusView(activity)
        activity.setContentView(view)
        val boundHolders = mutableListOf<Pair<Boolean, Int>>()
        viewModel.rewardedAndPlusViewStateLiveData.observe(activity) { viewState ->
            view.bind(viewState!!.withOnBindListener { holderViewState, _ ->
                boundHolders += holderViewState.first to if (holderViewState.first) {
                    view.getDisplayHeightOfPlusHolder()
                } else {
                    view.getDisplayHeightOfRewardedHolder()
                }
            })
        }
        val results = mutableListOf<Boolean>()
        var proClicks = 0
        view.setOnProHolderClicked { proClicks++ }
        view.setOnRewardedHolderClicked {
            // The first callback records the ad's result; the second asks the view model to
            // rebuild its view state.
            RewardManager.showRewardInter(MODULE, activity, { results += it }, { viewModel.notifyDataChanged() })
        }

        assertTrue(viewModel.canRewardedAndPlusViewShow(activity.applicationContext))
        assertFalse(view.isShown)
        view.show()
        shadowOf(Looper.getMainLooper()).idle()
        // The plus holder is bound first, then the rewarded one.
        assertEquals(listOf(true, false), boundHolders.map { it.first })
        // A height of zero would mean a holder was bound before it was laid out.
        assertTrue(boundHolders.all { it.second > 0 })

        view.findViewById<android.view.View>(R.id.rewardedHolder)!!.performClick()
        view.findViewById<android.view.View>(R.id.plusHolder)!!.performClick()

        // One result, false: the ad ended without a reward.
        assertEquals(listOf(false), results)
        assertFalse(RewardManager.isRewardEarned(MODULE))
        // With no reward earned the sheet may still show.
        assertTrue(viewModel.canRewardedAndPlusViewShow(activity))
        assertEquals(1, proClicks)

        CommonLibrary.setAppPro(activity, true)
        assertFalse(viewModel.canRewardedAndPlusViewShow(activity))
        // A null context is answered with false.
        assertFalse(viewModel.canRewardedAndPlusViewShow(null))
    }

    private companion object {
        /**
         * The same module name keys both RewardManager's data and the view model.
         */
        const val MODULE = "imagefxlib"
    }
}
