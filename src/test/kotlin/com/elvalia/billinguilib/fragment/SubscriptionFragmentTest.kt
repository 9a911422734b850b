/*
 * Robolectric test of SubscriptionFragment in a plain container, following its purchase flow.
 * After the purchase button, the Play Store error notice shows, the purchase button hides, no
 * result reaches the callback and the app stays non-pro. The go-to-store button then calls the
 * close callback and removes the fragment.
 */
package com.elvalia.billinguilib.fragment

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.elvalia.billinglib.PurchaseResult
import com.elvalia.billinguilib.R
import com.elvalia.billinguilib.events.SubscriptionLaunchType
import com.elvalia.common_libs.CommonLibrary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscriptionFragmentTest {

    @Test
    fun unpaidAnswerShowsThePlayStoreNoticeAndLeavesTheAppFree() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A generated id gives the fragment a container that is unique in this layout.
        val containerId = View.generateViewId()
        activity.setContentView(FrameLayout(activity).apply { id = containerId })
        val results = mutableListOf<PurchaseResult>()
        var closed = false

        // The first callback collects purchase results and the second records that the screen was
        // closed.
        SubscriptionFragment.launch(
            activity.supportFragmentManager, containerId,
            SubscriptionConfig(SubscriptionLaunchType("stars"), OnBoardingStrategy.DONT_ONBOARD, null),
            { results += it }, { closed = true }
        )
        // Drains the main looper so the fragment transaction commits and its views exist.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvTitle)!!.visibility)

        activity.findViewById<View>(R.id.btnPurchase)!!.performClick()
        // Drained again so the purchase outcome is on screen before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvPlayStoreErrorTitle)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnPurchase)!!.visibility)
        // No PurchaseResult is delivered in this flow.
        assertTrue(results.isEmpty())
        // The stored pro status is checked too, not only the callback.
        assertFalse(CommonLibrary.isAppPro(activity))

        activity.findViewById<View>(R.id.btnGoPlayStore)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(closed)
        // No SubscriptionFragment may stay in the manager after closing.
        assertTrue(activity.supportFragmentManager.fragments.none { it is SubscriptionFragment })
    }
}
