/*
 * Drives DoubleExposureActivity end to end under Robolectric with native graphics and a local CDN
 * stub that serves the remote mask. Rx main-thread work is routed into a queue that the test
 * drains by hand. open builds the activity from newIntent, and tests then wait with runUntil.
 * runUntil alternates running queued Rx tasks and idling the looper until a condition on the
 * rendered result holds. Results are judged by sampling pixels of the view's result bitmap inside
 * the person or in the background, with the colour tests in isSkyOverPerson and isRoseOverPerson.
 * Helpers reach the fragment, its binding, its view model and the mask list through the activity's
 * fragment manager. layOut measures the window at a fixed size so that list items exist to be
 * found.
 */
package com.elvalia.doubleexposurelib

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.croppylib.ImageCropFragment
import com.elvalia.croppylib.databinding.FragmentImageCropBinding
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.doubleexposurelib.databinding.FragmentDoubleExposureBinding
import com.elvalia.doubleexposurelib.databinding.ItemMaskImageBinding
import com.elvalia.doubleexposurelib.databinding.LayoutMaskSelectionBinding
import com.elvalia.doubleexposurelib.maskloader.MaskLoadResult
import com.elvalia.filebox.recorder.client.RoomRecorderCreator
import com.elvalia.imagesharelib.ui.ImageShareActivity
import com.elvalia.maskeditlib.ui.MaskEditFragment
import com.elvalia.maskeditlib.ui.view.MaskEditView
import com.squareup.picasso.PicassoProvider
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Runs the screen from its newIntent as PhotoActivity starts it, on a 60x80 photo of a
 * skin-coloured person (x 20..40, y 20..76) on plain green. The masks: "none", then the asset
 * "sky" (blue), "sunset" (orange, pro), "night" and the remote "rose" (pink).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DoubleExposureActivityTest {

    private lateinit var cdn: LocalCdnServer
    private lateinit var controller: ActivityController<DoubleExposureActivity>
    /**
     * Rx tasks meant for the main thread land here instead of on the looper. Only runUntil runs
     * them, at most one per pass.
     */
    private val mainTasks = LinkedBlockingQueue<Runnable>()

    @Before
    fun setUp() {
        // Registers Picasso's content provider so Picasso has an application context in the test.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        cdn = LocalCdnServer.start()
        // Points the CDN base URL at the stub, so remote masks are fetched from it.
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, cdn.baseUrl)
        // Main-thread schedulers requested after this call hand their tasks to the queue.
        // Schedulers.from wraps put as an Executor.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.from { mainTasks.put(it) } }
    }

    @After
    fun tearDown() {
        // controller is lateinit, so every test must call open before tearDown runs.
        controller.pause().stop().destroy()
        RxAndroidPlugins.reset()
        cdn.stop()
        System.clearProperty(CdnConfig.BASE_URL_PROPERTY)
        // Sets the static recorder field to null by reflection, so this test's recorder is not
        // left in place for the next test.
        RoomRecorderCreator::class.java.getDeclaredField("recorder").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun choosingAMaskImageCombinesItWithThePerson() {
        open()
        // The first mask is chosen at once: the person shows the sky screened over them, the rest is white.
        runUntil { isSkyOverPerson(result()?.getPixel(30, 50)) }
        assertEquals(Color.WHITE, result()!!.getPixel(5, 5))
        // Saves a screenshot under target for inspection. Nothing asserts on it.
        writePng("double_exposure")

        // Item 0 is "none". Choosing it removes the mask image and leaves the person grey, with
        // red, green and blue equal.
        clickItem(0)
        runUntil { !binding().doubleExposureView.hasMaskImage() }
        val grey = result()!!.getPixel(30, 50)
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey))
    }

    @Test
    fun aRemoteMaskIsDownloadedBeforeItIsCombined() {
        open()
        runUntil { isSkyOverPerson(result()?.getPixel(30, 50)) }
        // Item 4 is the remote rose. runUntil keeps draining Rx tasks while it downloads from the
        // stub.
        clickItem(4)
        runUntil { isRoseOverPerson(result()?.getPixel(30, 50)) }
        val loadResult = viewModel().getItemViewStates()[4].maskLoadResult
        assertTrue(loadResult is MaskLoadResult.RemoteMaskLoadResult && loadResult.isCompleted())
        // Child 4 of the item's container is hidden once the download has completed.
        assertEquals(View.GONE, itemBinding(4).containerItem.getChildAt(4).visibility)
    }

    @Test
    fun aProMaskShowsItsBadgeAndIsNotSavedUnpaid() {
        open()
        runUntil { isSkyOverPerson(result()?.getPixel(30, 50)) }
        // Child 5 of the container is the badge. It is hidden for the free sky at position 1 and
        // shown for the pro sunset at position 2.
        assertEquals(View.GONE, premiumBadge(1).visibility)
        assertEquals(View.VISIBLE, premiumBadge(2).visibility)

        clickItem(2)
        // Waits for the selection to be sunset and also for the sampled pixel to stop showing sky,
        // because the selection can change before the new render lands.
        runUntil { viewModel().getSelectedItemViewState()?.maskDataModel?.maskItem?.maskId == "sunset" && !isSkyOverPerson(result()?.getPixel(30, 50)) }
        binding().imageViewApply.performClick()
        idle()
        // Applying a pro mask without paying shows the rewarded-and-plus view and starts no
        // activity.
        assertEquals(View.VISIBLE, binding().rewardedAndPlusView.visibility)
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun applyingAFreeMaskSavesAndOpensTheShareScreen() {
        open()
        runUntil { isSkyOverPerson(result()?.getPixel(30, 50)) }
        binding().imageViewApply.performClick()
        // The activity finishes after starting the share screen, so finishing marks the save as
        // done.
        runUntil { controller.get().isFinishing }
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(ImageShareActivity::class.java.name, started.component!!.className)
        // The share Intent's KEY_FILE_PATH must name a non-empty file, which shows the picture was
        // written.
        assertTrue(File(started.getStringExtra("KEY_FILE_PATH")!!).length() > 0)
    }

    @Test
    fun aDeepLinkChoosesItsMaskAndACategoryTabScrollsToItsMasks() {
        // "rose" is the remote mask, so the deep link can only select it after its download.
        open(deepLinkData = DeepLinkResult.DoubleExposureDeepLinkData("rose"))
        runUntil { isRoseOverPerson(result()?.getPixel(30, 50)) }
        assertEquals("rose", viewModel().getSelectedItemViewState()!!.maskDataModel.maskItem.maskId)

        val selection = DataBindingUtil.getBinding<LayoutMaskSelectionBinding>(binding().maskSelectionView.getChildAt(0))!!
        // There is one tab per category, in this order.
        assertEquals(listOf("Nature", "City", "Flowers"), (0 until 3).map { selection.maskCategoriesTabLayout.getTabAt(it)!!.text.toString() })
        // On a narrow screen, where the list can scroll that far.
        layOut(width = 144)
        selection.maskCategoriesTabLayout.getTabAt(1)!!.select()
        // Lays out again so the scroll the tab asked for takes effect. After it, position 3 is the
        // first visible item.
        layOut(width = 144)
        val layoutManager = selection.maskRecyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        assertEquals(3, layoutManager.findFirstVisibleItemPosition())
    }

    @Test
    fun cropChangesTheFraming() {
        open()
        runUntil { isSkyOverPerson(result()?.getPixel(30, 50)) }
        binding().imageViewCrop.performClick()
        idle()
        // single() fails if the crop button opened no crop fragment, or more than one.
        val crop = controller.get().supportFragmentManager.fragments.filterIsInstance<ImageCropFragment>().single()
        val cropBinding = DataBindingUtil.getBinding<FragmentImageCropBinding>(crop.requireView())!!
        // A 1:1 crop of the 60x80 photo keeps the full width, so the result becomes 60x60.
        cropBinding.cropView.setAspectRatio(AspectRatio.ASPECT_1_1)
        cropBinding.imageViewApply.performClick()

        runUntil { result()?.let { it.width == it.height } == true }
        assertEquals(60, result()!!.width)
        // Applying the crop also removes the crop fragment.
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is ImageCropFragment })
    }

    @Test
    fun aMaskEditChangesTheCutOutArea() {
        open()
        // y 40 lies where the stroke below will cut. y 70, lower in the person, is checked
        // afterwards as a part the stroke leaves alone.
        runUntil { isSkyOverPerson(result()?.getPixel(30, 40)) }
        binding().imageViewMaskEdit.performClick()
        idle()
        val maskEdit = controller.get().supportFragmentManager.fragments.filterIsInstance<MaskEditFragment>().single()
        // The editor view needs a laid-out width and height to place the stroke.
        layOut()
        // The editor opens with the clearing brush: a stroke across the middle takes the person's middle out.
        val maskEditView = maskEdit.requireView().findViewById<MaskEditView>(com.elvalia.maskeditlib.R.id.maskEditView)!!
        val y = maskEditView.height / 2f
        // All three events share one timestamp: a down at the left edge, a move to the middle and
        // an up at the right edge, along one horizontal line.
        val time = SystemClock.uptimeMillis()
        listOf(
            MotionEvent.ACTION_DOWN to 0f,
            MotionEvent.ACTION_MOVE to maskEditView.width / 2f,
            MotionEvent.ACTION_UP to maskEditView.width.toFloat()
        ).forEach { (action, x) -> maskEditView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0)) }
        maskEdit.requireView().findViewById<View>(com.elvalia.maskeditlib.R.id.buttonApply)!!.performClick()

        // At y 40 the person is cleared to white, while at y 70 the sky still shows over the
        // person.
        runUntil { result()?.getPixel(30, 40) == Color.WHITE }
        assertTrue(isSkyOverPerson(result()!!.getPixel(30, 70)))
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is MaskEditFragment })
    }

    @Test
    fun anUnreadablePhotoShowsTheErrorAndCloses() {
        // Passes a path that was never written. The screen shows the error toast and finishes.
        open(File(context().cacheDir, "missing.jpg").absolutePath)
        runUntil { controller.get().isFinishing }
        assertEquals(context().getString(R.string.double_exposure_error), ShadowToast.getTextOfLatestToast())
    }

    /**
     * The defaults give the drawn test photo and a double-exposure deep link with an empty id.
     */
    private fun open(
        path: String = photoFile(),
        deepLinkData: DeepLinkResult.DoubleExposureDeepLinkData = DeepLinkResult.DoubleExposureDeepLinkData("")
    ) {
        val intent = DoubleExposureActivity.newIntent(context(), path, 2000, deepLinkData)
        // setup moves the activity to resumed, and idle then runs the work its start posted to the
        // looper.
        controller = Robolectric.buildActivity(DoubleExposureActivity::class.java, intent).setup()
        idle()
    }

    private fun photoFile(): String {
        // The sample points (30, 50), (30, 40) and (30, 70) all fall inside the rectangle drawn
        // below, while (5, 5) falls outside it.
        val photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888)
        Canvas(photo).apply {
            drawColor(Color.rgb(20, 160, 40))
            drawRect(20f, 20f, 40f, 76f, Paint().apply { color = Color.rgb(230, 180, 150) })
        }
        val file = File(context().cacheDir, "photo.png")
        // PNG is lossless, so the decoded photo has exactly these colours.
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    private fun context(): android.app.Application = RuntimeEnvironment.getApplication()

    /**
     * single() fails while the fragment is not yet added, or if two are present.
     */
    private fun fragment() =
        controller.get().supportFragmentManager.fragments.filterIsInstance<DoubleExposureFragment>().single()

    private fun binding() = DataBindingUtil.getBinding<FragmentDoubleExposureBinding>(fragment().requireView())!!

    /**
     * The provider on the fragment returns the instance already stored for it, and creates one
     * only if none exists.
     */
    private fun viewModel() = ViewModelProvider(fragment())[DoubleExposureViewModel::class.java]

    private fun result() = binding().doubleExposureView.getResultBitmap()

    /**
     * The mask list is the RecyclerView inside the selection view's first child. The window is
     * laid out first so the list has items.
     */
    private fun maskList(): RecyclerView {
        layOut()
        return DataBindingUtil.getBinding<LayoutMaskSelectionBinding>(binding().maskSelectionView.getChildAt(0))!!.maskRecyclerView
    }

    private fun itemBinding(position: Int): ItemMaskImageBinding {
        val list = maskList()
        // Scrolling and then laying out attaches the item at that position, so findViewByPosition
        // does not return null.
        list.scrollToPosition(position)
        layOut()
        return DataBindingUtil.getBinding(list.layoutManager!!.findViewByPosition(position)!!)!!
    }

    private fun premiumBadge(position: Int) = itemBinding(position).containerItem.getChildAt(5)

    private fun clickItem(position: Int) {
        // Waits for all five items before clicking, so that positions match the order given in the
        // class comment.
        runUntil { viewModel().getItemViewStates().size == 5 }
        itemBinding(position).root.performClick()
        idle()
    }

    /** Grey skin (about 192) screened with the sky (40, 90, 200): blue well above red. */
    private fun isSkyOverPerson(color: Int?) = color != null && Color.blue(color) - Color.red(color) > 25

    /** Grey skin screened with the rose (230, 60, 150): red well above green. */
    private fun isRoseOverPerson(color: Int?) = color != null && Color.red(color) - Color.green(color) > 25

    /**
     * Measures the decor view at exactly width x 640 and lays it out at the origin. The tab test
     * narrows it to 144 so that the list can scroll.
     */
    private fun layOut(width: Int = 360) {
        val root = controller.get().window.decorView
        root.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, width, 640)
    }

    private fun writePng(name: String) {
        layOut()
        val root = controller.get().window.decorView
        // Draws the whole window into a bitmap the size of the laid-out decor view.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // target is resolved against the working directory.
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun runUntil(condition: () -> Boolean) {
        idle()
        // The loop has no timeout, so a condition that never holds hangs the test. Each pass waits
        // up to 10 ms for one queued Rx task.
        while (!condition()) {
            // work the code posts to the looper instead comes in between
            mainTasks.poll(10, TimeUnit.MILLISECONDS)?.run()
            idle()
        }
    }
}
