/*
 * Runs ImageDripViewModel with the schedulers and the Architecture Components executor all
 * synchronous, collecting LiveData values in blocking queues. Segmentation starts only after the
 * drip list arrives. This shows that no drip load is reported before the mask exists, and that the
 * first drip is reported as soon as segmentation runs. Choosing the remote drip is reported only
 * once its download is complete, and DripOverlayView then draws it.
 */
package com.elvalia.imagedriplib.view.drip

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.filebox.core.FileBoxMultiResponse
import com.elvalia.filebox.recorder.client.RoomRecorderCreator
import com.elvalia.imagedriplib.DripOverlayView
import com.elvalia.imagedriplib.ImageDripEditFragmentSavedState
import com.elvalia.imagedriplib.view.drip.driploader.DripLoadResult
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationLoader
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationResult
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.LinkedBlockingQueue

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageDripViewModelTest {

    private lateinit var cdn: LocalCdnServer

    @Before
    fun setUp() {
        cdn = LocalCdnServer.start()
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, cdn.baseUrl)
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // postValue runs immediately, and isMainThread returning true lets setValue be called from
        // the test thread.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        ArchTaskExecutor.getInstance().setDelegate(null)
        cdn.stop()
        System.clearProperty(CdnConfig.BASE_URL_PROPERTY)
        RoomRecorderCreator::class.java.getDeclaredField("recorder").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun theFirstDripIsChosenAndTheRemoteOneIsReportedLoadedOnlyOnceDownloaded() {
        val app = RuntimeEnvironment.getApplication()
        val photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.rgb(20, 160, 40))
            for (x in 20 until 40) for (y in 20 until 75) setPixel(x, y, Color.rgb(230, 180, 150))
        }
        val segmentationLoader = SegmentationLoader(app)
        val viewModel = ImageDripViewModelFactory(segmentationLoader, ImageDripEditFragmentSavedState.default(), app)
            .create(ImageDripViewModel::class.java)
        val lists = LinkedBlockingQueue<ImageDripViewState>()
        val loaded = LinkedBlockingQueue<String>()
        viewModel.dripViewStateLiveData.observeForever { lists += it }
        viewModel.selectedDripItemLoadedLiveData.observeForever {
            loaded += it.dripItemViewState.dripDataModel.drip.dripId
        }
        // Shorter intermediate lists are skipped until all three entries, including "none", are
        // present.
        val items = generateSequence { lists.take() }.first { it.viewStateListDrip.size == 3 }.viewStateListDrip
        assertEquals(listOf("none", "drip_red", "drip_blue"), items.map { it.dripDataModel.drip.dripId })
        // Nothing is loaded before the photo is segmented.
        assertTrue(loaded.isEmpty())

        segmentationLoader.startSegmentation(photo, "drip_model_mask")
        // With synchronous schedulers, the first drip's load is reported during startSegmentation,
        // so take() returns at once.
        assertEquals("drip_red", loaded.take())

        // Index 2 is drip_blue in the list checked above.
        viewModel.selectDripItem(2, viewModel.dripViewStateLiveData.value!!.viewStateListDrip[2])

        // Reports for other drips are skipped until the blue one arrives.
        generateSequence { loaded.take() }.first { it == "drip_blue" }
        val result = viewModel.selectedDripItemLoadedLiveData.value!!.dripItemViewState.dripLoadResult
            as DripLoadResult.RemoteDripLoadResult
        assertTrue(result.fileBoxMultiResponse is FileBoxMultiResponse.Complete)

        val view = DripOverlayView(app)
        view.completedSegmentationResult = result.segmentationResult as SegmentationResult.Completed
        view.dripLoadResult = result
        shadowOf(Looper.getMainLooper()).idle()
        val drawn = view.resultBitmapObservable.blockingFirst().data!!.getPixel(30, 23)
        // The drawn colour is checked only by channel ranges: strong blue and little red.
        assertTrue(Color.blue(drawn) > 200 && Color.red(drawn) < 60)
    }
}
