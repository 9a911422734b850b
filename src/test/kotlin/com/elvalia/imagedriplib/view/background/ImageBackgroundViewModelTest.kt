/*
 * Runs ImageBackgroundViewModel against the local CDN with everything synchronous: the io
 * scheduler, the Rx main scheduler and the Architecture Components executor all run work on the
 * test thread. LiveData values are collected into blocking queues by forever observers, and take()
 * reads them in order. The test checks the background list, checks that the photo's own background
 * is reported first, and checks that choosing the remote sunset is reported only once it is fully
 * downloaded. It then checks that DripOverlayView draws that background.
 */
package com.elvalia.imagedriplib.view.background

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
import com.elvalia.imagedriplib.view.background.backgroundloader.BackgroundLoadResult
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
class ImageBackgroundViewModelTest {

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
        // A null delegate puts the executor back to its default.
        ArchTaskExecutor.getInstance().setDelegate(null)
        cdn.stop()
        System.clearProperty(CdnConfig.BASE_URL_PROPERTY)
        RoomRecorderCreator::class.java.getDeclaredField("recorder").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun thePhotosOwnBackgroundStaysUntilAnotherIsChosenAndTheRemoteOneIsDownloadedFirst() {
        val app = RuntimeEnvironment.getApplication()
        val photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.rgb(20, 160, 40))
            for (x in 20 until 40) for (y in 20 until 75) setPixel(x, y, Color.rgb(230, 180, 150))
        }
        val segmentationLoader = SegmentationLoader(app)
        // Segmentation starts before the view model is created, so the photo's mask is already
        // available when loads begin.
        segmentationLoader.startSegmentation(photo, "background_model_mask")
        val viewModel = BackgroundViewModelFactory(segmentationLoader, ImageDripEditFragmentSavedState.default(), app)
            .create(ImageBackgroundViewModel::class.java)
        val lists = LinkedBlockingQueue<ImageBackgroundViewState>()
        val loaded = LinkedBlockingQueue<BackgroundLoadResult>()
        viewModel.backgroundViewStateLiveData.observeForever { lists += it }
        viewModel.selectedBackgroundItemLoadedLiveData.observeForever { loaded += it.backgroundItemViewState.backgroundLoadResult }
        // take() blocks for each emission. Earlier, shorter lists are skipped until one with all
        // four entries arrives; the entries include the leading "none".
        val items = generateSequence { lists.take() }.first { it.viewStateListBackground.size == 4 }.viewStateListBackground
        assertEquals(listOf("none", "bg_sky", "bg_sunset", "bg_white"), items.map { it.backgroundDataModel.background.backgroundId })
        // Before any choice, the load result is empty, which keeps the photo's own background.
        assertTrue(loaded.take() is BackgroundLoadResult.EmptyBackgroundLoadResult)

        // Index 2 is bg_sunset in the list checked above.
        viewModel.selectBackgroundItem(2, viewModel.backgroundViewStateLiveData.value!!.viewStateListBackground[2])
        // Loaded results for other backgrounds are skipped until the sunset one arrives.
        generateSequence { loaded.take() }.first { it.backgroundItem.backgroundId == "bg_sunset" }

        assertTrue(viewModel.isSelectedPremium)
        val result = viewModel.selectedBackgroundItemLoadedLiveData.value!!.backgroundItemViewState.backgroundLoadResult
            as BackgroundLoadResult.RemoteBackgroundLoadResult
        // The download is complete by the time the loaded result is reported.
        assertTrue(result.fileBoxMultiResponse is FileBoxMultiResponse.Complete)
        val view = DripOverlayView(app)
        view.completedSegmentationResult = result.segmentationResult as SegmentationResult.Completed
        view.backgroundLoadResult = result
        shadowOf(Looper.getMainLooper()).idle()
        // (5,5) lies outside the person, so it shows the downloaded background's colour.
        assertEquals(Color.rgb(240, 120, 60), view.resultBitmapObservable.blockingFirst().data!!.getPixel(5, 5))
    }
}
