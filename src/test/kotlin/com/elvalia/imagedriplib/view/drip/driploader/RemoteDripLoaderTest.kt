/*
 * Checks the drip catalogue's order and origins, then loads the remote drip. RemoteDripLoader
 * completes only after both its download from the local CDN and a photo's segmentation have
 * finished. DripBitmapLoaderFactory then decodes both the drip image and its shadow image.
 */
package com.elvalia.imagedriplib.view.drip.driploader

import android.graphics.Bitmap
import android.graphics.Color
import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.filebox.recorder.client.RoomRecorderCreator
import com.elvalia.imagedriplib.view.drip.bitmaploader.DripBitmapLoaderFactory
import com.elvalia.imagedriplib.view.drip.downloader.DripDataDownloader
import com.elvalia.imagedriplib.view.drip.japper.DripDataLoader
import com.elvalia.imagedriplib.view.main.model.Origin
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationLoader
import com.elvalia.japperlib.core.Japper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoteDripLoaderTest {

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
    fun theRemoteDripIsDownloadedWhileThePhotoIsSegmentedThenItsImagesDecoded() {
        val app = RuntimeEnvironment.getApplication()
        val fileBox = FileBoxProvider.newInstance(app, FileBoxConfig.createDefault())
        val catalogue = DripDataLoader(Japper.Builder(app).fileBox(fileBox).build()).loadDripData().blockingLast().data!!
        // The asset drip comes first and the remote one second, so catalogue[1] below is
        // drip_blue.
        assertEquals(listOf("drip_red" to Origin.ASSET, "drip_blue" to Origin.REMOTE), catalogue.map { it.drip.dripId to it.origin })
        val segmentationLoader = SegmentationLoader(app)
        // The photo's content does not matter here; the segmentation only has to finish.
        segmentationLoader.startSegmentation(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888), "drip_mask")

        val loaded = RemoteDripLoader(segmentationLoader, DripDataDownloader(fileBox))
            .loadDrip(catalogue[1].drip)
            .filter { it.isCompleted() }
            .blockingFirst()
        // blockingLast waits for decoding to finish and keeps the final result, which holds both
        // bitmaps.
        val bitmaps = DripBitmapLoaderFactory(app).load(loaded).blockingLast()

        assertTrue(bitmaps.isSuccess())
        assertEquals(Color.rgb(30, 60, 220), bitmaps.data!!.dripBitmapItem!!.bitmap!!.getPixel(2, 2))
        // The shadow image is checked by its alpha at the same pixel.
        assertEquals(90, Color.alpha(bitmaps.data!!.shadowBitmapItem!!.bitmap!!.getPixel(2, 2)))
    }
}
