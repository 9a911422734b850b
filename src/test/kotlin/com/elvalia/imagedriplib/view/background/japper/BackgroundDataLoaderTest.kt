/*
 * Loads the background catalogue through Japper backed by a file box. It checks how asset and
 * remote entries are merged: their order, origin, URL, position type and category start index.
 */
package com.elvalia.imagedriplib.view.background.japper

import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.recorder.client.RoomRecorderCreator
import com.elvalia.imagedriplib.view.main.model.Origin
import com.elvalia.japperlib.core.Japper
import com.elvalia.japperlib.data.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BackgroundDataLoaderTest {

    private lateinit var cdn: LocalCdnServer

    @Before
    fun setUp() {
        cdn = LocalCdnServer.start()
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, cdn.baseUrl)
    }

    @After
    fun tearDown() {
        cdn.stop()
        System.clearProperty(CdnConfig.BASE_URL_PROPERTY)
        RoomRecorderCreator::class.java.getDeclaredField("recorder").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun assetAndRemoteBackgroundsAreListedInTheRemoteOrderWithTheirOrigin() {
        val app = RuntimeEnvironment.getApplication()
        val japper = Japper.Builder(app).fileBox(FileBoxProvider.newInstance(app, FileBoxConfig.createDefault())).build()

        // Earlier emissions may still be loading, so only the final resource is checked.
        val resource = BackgroundDataLoader(japper).loadBackgroundData().blockingLast()

        assertEquals(Status.SUCCESS, resource.status)
        val backgrounds = resource.data!!.backgroundDataModelList
        // bg_sky is only in the assets and goes first; then the remote order, bg_white keeping its asset origin.
        assertEquals(listOf("bg_sky", "bg_sunset", "bg_white"), backgrounds.map { it.background.backgroundId })
        assertEquals(listOf(Origin.ASSET, Origin.REMOTE, Origin.ASSET), backgrounds.map { it.origin })
        // The remote entry's URL is built on the local server's base URL.
        assertEquals(cdn.baseUrl + "/drip_background_v4/bg_sunset.png", backgrounds[1].background.backgroundUrl)
        assertEquals(
            listOf(BackgroundItemType.START, BackgroundItemType.CENTER, BackgroundItemType.END),
            backgrounds.map { it.background.itemType }
        )
        // Only one category start is reported, at index 1.
        assertEquals(listOf(1), resource.data!!.backgroundCategoryStartIndices)
    }
}
