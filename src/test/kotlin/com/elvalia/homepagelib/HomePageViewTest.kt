/*
 * Drives the old home page end to end under Robolectric, against a local CDN stub that serves
 * remote-config values. setUp starts the stub, waits out any remote-config sync already running
 * and switches the home page to the old layout. The test points the remote config at the stub's
 * old-home-page path, syncs it, builds the host activity, then checks which button layout shows
 * and which deep links its taps give. tearDown puts back the initializer config read at
 * construction, resyncs against the stub's base URL, clears the URL property and stops the stub,
 * so the process-wide state is left as before.
 */
package com.elvalia.homepagelib

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.homepagelib.container.HomePageContainerFragmentResult
import com.elvalia.homepagelib.databinding.ViewHomePageBinding
import com.elvalia.homepagelib.initializer.HomePageInitializerConfig
import com.elvalia.homepagelib.initializer.homePageInitializerConfig
import com.elvalia.homepagelib.initializer.initializeHomePage
import com.elvalia.remoteconfiglib.RemoteConfig
import com.elvalia.remoteconfiglib.SyncStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomePageViewTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Read when the test object is built, before setUp switches to the old home page, so tearDown
     * can restore the application's own config; its !! there fails if nothing was configured.
     */
    private val applicationConfig = homePageInitializerConfig
    private lateinit var cdn: LocalCdnServer

    @Before
    fun setUp() = runBlocking {
        cdn = LocalCdnServer.start()
        // Waits for a sync already in flight to end, so it cannot finish after the test's own sync
        // and overwrite its values; gives up after 60 seconds.
        withTimeout(60_000) { RemoteConfig.syncStatus.first { it != SyncStatus.IN_PROGRESS } }
        initializeHomePage(context, HomePageInitializerConfig.OldHomePage)
    }

    @After
    fun tearDown() = runBlocking {
        initializeHomePage(context, applicationConfig!!)
        // The remote config is one object for the whole process: leave it with no published values.
        syncRemoteConfig(cdn.baseUrl)
        // Cleared only after the sync, which reads it, has completed; the stub is stopped last.
        System.clearProperty(CdnConfig.BASE_URL_PROPERTY)
        cdn.stop()
    }

    @Test
    fun oldHomePageShowsTheRemoteConfigButtonsAndATapGivesTheirLink() = runBlocking {
        // The sync must complete before the activity is built, so the home page reads the stub's
        // old-home-page values.
        syncRemoteConfig("${cdn.baseUrl}/homepage/old")
        val activity = Robolectric.buildActivity(HomePageHostActivity::class.java).setup().get()
        // single() fails if the decor tree holds no HomePageView or more than one.
        val homePageView = views(activity.window.decorView).filterIsInstance<HomePageView>().single()
        val binding = DataBindingUtil.getBinding<ViewHomePageBinding>(homePageView.getChildAt(0))!!

        // Four module types resolve, so the four-button layout shows them in slot order.
        assertTrue(binding.layoutFourButtons.root.isVisible)
        assertFalse(binding.layoutTwoButtons.root.isVisible)
        assertFalse(binding.layoutFiveButtons.root.isVisible)
        assertEquals(listOf("Collage", "Edit", "Sticker", "Square"), texts(binding.layoutFourButtons.root))
        assertEquals("Camera", binding.textViewButtonOne.text.toString())
        assertEquals("Fit", binding.textViewButtonTwo.text.toString())
        assertFalse(binding.buttonBottomThree.isVisible)

        // The taps are in the order of the expected results: the four-button layout's fourth slot,
        // bottom button one, then settings.
        binding.layoutFourButtons.buttonFour.performClick()
        binding.buttonBottomOne.performClick()
        binding.buttonSettings.performClick()
        // Runs the tasks queued on the main looper, so results delivered through it reach
        // activity.results before the check.
        shadowOf(Looper.getMainLooper()).idle()

        // The cast fails the test if any result is not a DeepLink.
        assertEquals(
            listOf(
                DeepLinkResult.SquareDeepLinkData,
                DeepLinkResult.CameraDeepLinkData,
                DeepLinkResult.AppSettingsDeepLinkData
            ),
            activity.results.map { (it as HomePageContainerFragmentResult.DeepLink).deeplinkResult }
        )
    }

    /**
     * Depth-first pre-order walk: the view, then each child's subtree in child order; for a view
     * that is not a ViewGroup the safe calls give null and the elvis leaves just the view. A
     * layout holding two TextViews gives [layout, first, second].
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.children?.flatMap { views(it) }?.toList() ?: emptyList())

    /**
     * Texts come out in tree order, which is what lets the four-button check compare against slot
     * order.
     */
    private fun texts(view: View): List<String> =
        views(view).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * first{} returns only on COMPLETED, so a sync that ends in any other status runs into the
     * 60-second timeout.
     */
    private suspend fun syncRemoteConfig(baseUrl: String) {
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, baseUrl)
        RemoteConfig.initialize()
        withTimeout(60_000) { RemoteConfig.syncStatus.first { it == SyncStatus.COMPLETED } }
    }
}
