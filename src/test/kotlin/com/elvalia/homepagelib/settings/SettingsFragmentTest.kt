package com.elvalia.homepagelib.settings

import android.os.Looper
import android.widget.TextView
import androidx.core.view.children
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.homepagelib.HomePageHostActivity
import com.elvalia.homepagelib.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    @Test
    fun aRowWithALinkReturnsItsDeeplinkAlsoAfterTheHostIsRecreated() {
        val controller = Robolectric.buildActivity(HomePageHostActivity::class.java).setup()
        val results = mutableListOf<SettingsFragmentResult>()
        controller.get().let {
            startSettingsFragment(it.supportFragmentManager, it, HomePageHostActivity.CONTAINER_ID) { result -> results += result }
        }
        idle()

        controller.recreate()
        val activity = controller.get()
        // As PhotoActivity does in onCreate when it is recreated.
        restoreSettingsFragmentResult(activity.supportFragmentManager, activity) { results += it }

        row(activity, "Rate us").performClick()
        idle()
        assertTrue(results.isEmpty())
        assertNotNull(activity.findViewById(R.id.layoutSettingsRows))

        row(activity, "Go Premium").performClick()
        idle()
        assertEquals(listOf(SettingsFragmentResult.Deeplink(DeepLinkResult.SubscriptionDeepLinkData("settings"))), results)
        // The settings screen closed, back to the home page.
        assertNull(activity.findViewById(R.id.layoutSettingsRows))
    }

    private fun row(activity: HomePageHostActivity, title: String): TextView =
        activity.requireViewById<android.widget.LinearLayout>(R.id.layoutSettingsRows).children
            .map { it as TextView }
            .single { it.text.toString() == title }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
