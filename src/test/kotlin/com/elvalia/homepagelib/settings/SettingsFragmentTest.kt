/*
 * Runs the settings fragment in HomePageHostActivity. startSettingsFragment puts it in the host's
 * container with a result callback, and after a recreate restoreSettingsFragmentResult is called
 * again with a new callback for the rebuilt activity. The first test shows that a row without a
 * link gives no result and keeps the screen, while one with a link gives a Deeplink result and
 * closes it. The second reads the intents the share and contact rows start from the shadow's queue
 * of started activities.
 */
package com.elvalia.homepagelib.settings

import android.content.Intent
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
            // results lives outside the activity, so it outlasts the recreate; both callbacks add
            // to it.
            startSettingsFragment(it.supportFragmentManager, it, HomePageHostActivity.CONTAINER_ID) { result -> results += result }
        }
        // Lets the fragment transaction run, so the fragment is in the container before the
        // recreate.
        idle()

        controller.recreate()
        val activity = controller.get()
        // As PhotoActivity does in onCreate when it is recreated.
        restoreSettingsFragmentResult(activity.supportFragmentManager, activity) { results += it }

        row(activity, "Rate us").performClick()
        idle()
        // The rating row gives no result, and the settings screen stays open.
        assertTrue(results.isEmpty())
        assertNotNull(activity.findViewById(R.id.layoutSettingsRows))

        row(activity, "Go Premium").performClick()
        idle()
        // The subscription result carries "settings" as its argument.
        assertEquals(listOf(SettingsFragmentResult.Deeplink(DeepLinkResult.SubscriptionDeepLinkData("settings"))), results)
        // The settings screen closed, back to the home page.
        assertNull(activity.findViewById(R.id.layoutSettingsRows))
    }

    @Test
    fun shareTheAppStartsTheShareSheetWithTheStoreLinkAndContactSupportAnEmailDraft() {
        val activity = Robolectric.buildActivity(HomePageHostActivity::class.java).setup().get()
        startSettingsFragment(activity.supportFragmentManager, activity, HomePageHostActivity.CONTAINER_ID) {}
        idle()

        row(activity, "Share the app").performClick()
        // nextStartedActivity takes the oldest intent not yet read; it is null if the click
        // started nothing, and .action then fails.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent as its EXTRA_INTENT; !! fails if it is missing.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("market://details?id=com.elvalia.montagenscolagem", send.getStringExtra(Intent.EXTRA_TEXT))

        row(activity, "Contact support").performClick()
        val email = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email.action)
        // The draft's data is a mailto URI.
        assertEquals("mailto", email.data!!.scheme)
        assertEquals("Montagens Colagem", email.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    /**
     * Every direct child of the rows layout must be a TextView; single fails if no row or more
     * than one row has the title.
     */
    private fun row(activity: HomePageHostActivity, title: String): TextView =
        activity.requireViewById<android.widget.LinearLayout>(R.id.layoutSettingsRows).children
            .map { it as TextView }
            .single { it.text.toString() == title }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
