/*
 * Checks that RemoteBackgroundLoader waits for both the download from the local CDN and the
 * photo's segmentation before it reports completion. The completed result is then decoded by
 * BackgroundBitmapLoaderFactory.
 */
package com.elvalia.imagedriplib.view.background.backgroundloader

import android.graphics.Bitmap
import android.graphics.Color
import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.filebox.recorder.client.RoomRecorderCreator
import com.elvalia.imagedriplib.view.background.bitmaploader.BackgroundBitmapLoaderFactory
import com.elvalia.imagedriplib.view.background.downloader.BackgroundsDataDownloader
import com.elvalia.imagedriplib.view.background.japper.BackgroundItem
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationLoader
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
class RemoteBackgroundLoaderTest {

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
    fun theRemoteBackgroundIsDownloadedWhileThePhotoIsSegmentedThenDecoded() {
        val app = RuntimeEnvironment.getApplication()
        val fileBox = FileBoxProvider.newInstance(app, FileBoxConfig.createDefault())
        val segmentationLoader = SegmentationLoader(app)
        // The photo's content does not matter here; the segmentation only has to finish.
        segmentationLoader.startSegmentation(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888), "background_mask")
        val background = BackgroundItem(backgroundId = "bg_sunset", backgroundUrl = cdn.baseUrl + "/drip_background_v4/bg_sunset.png")

        val loaded = RemoteBackgroundLoader(segmentationLoader, BackgroundsDataDownloader(fileBox))
            .loadBackground(background)
            .filter { it.isCompleted }
            .blockingFirst()
        // blockingLast waits for the decoding stream to finish and keeps its final emission.
        val bitmap = BackgroundBitmapLoaderFactory(app).load(loaded).blockingLast()

        assertTrue(bitmap.isSuccess())
        // The decoded bitmap holds the downloaded image's colour at (5,5).
        assertEquals(Color.rgb(240, 120, 60), bitmap.data!!.backgroundBitmapItem!!.bitmap!!.getPixel(5, 5))
    }
}
