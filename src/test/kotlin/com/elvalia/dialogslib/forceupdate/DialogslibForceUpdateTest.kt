/*
 * Tests the force-update check and its activity under Robolectric against a local CDN stub,
 * started fresh for each test. The remote config reads its base URL from a system property.
 * syncRemoteConfig therefore sets the property, reinitialises the config and blocks until its sync
 * reports COMPLETED. The helper's answer then depends on what was served at that URL. The activity
 * test clicks the update button twice: first with no app to open the store page, then with one
 * registered. It then presses back and checks the result the activity finishes with.
 */
package com.elvalia.dialogslib.forceupdate

import android.content.Intent
import android.net.Uri
import android.view.View
import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.dialogslib.R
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DialogslibForceUpdateTest {

    private lateinit var cdn: LocalCdnServer

    @Before
    fun setUp() {
        // A new server for every test. tearDown re-syncs against it before stopping it.
        cdn = LocalCdnServer.start()
    }

    @After
    fun tearDown() {
        // The remote config is one object for the whole process: leave it with no published values.
        syncRemoteConfig(cdn.baseUrl)
        // Clears the property syncRemoteConfig set, so a later test does not pick up this server's
        // URL.
        System.clearProperty(CdnConfig.BASE_URL_PROPERTY)
        cdn.stop()
    }

    @Test
    fun theRemoteConfigDecidesWhetherTheUpdateIsForced() {
        // At the server root the check answers false. Pointed at /dialogslib/force_update, it
        // answers true.
        syncRemoteConfig(cdn.baseUrl)
        assertFalse(DialogslibForceUpdateHelper.isForceUpdateNecessary())

        syncRemoteConfig("${cdn.baseUrl}/dialogslib/force_update")
        assertTrue(DialogslibForceUpdateHelper.isForceUpdateNecessary())
    }

    @Test
    fun updateOpensTheStorePageAndLeavingEndsWithTheCancelledResult() {
        val application = RuntimeEnvironment.getApplication()
        // With checkActivities(true), startActivity throws when no activity resolves the Intent.
        // That is what makes the first click end in the no-store toast.
        shadowOf(application).checkActivities(true)
        val activity = Robolectric.buildActivity(DialogslibForceUpdateActivity::class.java).setup().get()
        val button = activity.requireViewById<View>(R.id.buttonForceUpdate)

        button.performClick()
        assertEquals(activity.getString(R.string.dialogslib_force_update_no_store), ShadowToast.getTextOfLatestToast())

        val storePage = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${application.packageName}"))
        // Registering an activity for the market Intent lets the second click start it. The
        // force-update screen stays open while the store page is shown.
        shadowOf(application.packageManager).addResolveInfoForIntent(storePage, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "store"; name = "StoreActivity" }
        })
        button.performClick()
        assertEquals(storePage.data, shadowOf(activity).nextStartedActivity.data)
        assertFalse(activity.isFinishing)

        // Back ends the screen with RESULT_FORCE_UPDATE_CANCELLED and finishes it.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(DialogslibForceUpdateActivity.RESULT_FORCE_UPDATE_CANCELLED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    private fun syncRemoteConfig(baseUrl: String) = runBlocking {
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, baseUrl)
        RemoteConfig.initialize()
        // first suspends until syncStatus emits COMPLETED. withTimeout fails the test after 60
        // seconds instead of letting it hang.
        withTimeout(60_000) { RemoteConfig.syncStatus.first { it == SyncStatus.COMPLETED } }
    }
}
