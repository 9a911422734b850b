/*
 * Drives the photo editor activity under Robolectric with native graphics. It writes a PNG photo
 * into the app cache and opens it through the activity's own intent. It then clicks tabs, tool
 * actions, Undo, Redo, Save and Share, and checks the bitmap shown and which tool fragment is
 * open. Rx main-thread work is held in a queue, and runUntil runs it one task at a time while
 * idling the loopers until a condition holds, so each wait polls visible state. setUp and tearDown
 * bracket every test: they start and stop a local CDN whose URL goes into a system property, and
 * they reset process-wide statics that would otherwise still point at the previous test's storage.
 */
package com.elvalia.photoeditorlib.main

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.croppylib.ImageCropFragment
import com.elvalia.deeplinklib.LyrebirdDeepLink
import com.elvalia.filebox.recorder.client.RoomRecorderCreator
import com.elvalia.gallerylib.data.common.model.GalleryMediaItemData
import com.elvalia.gallerylib.ui.GalleryHostActivity
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType
import com.elvalia.imagedriplib.ImageDripEditFragment
import com.elvalia.imagedriplib.databinding.FragmentDripEditBinding
import com.elvalia.imagefilterlib.ImageFilterFragment
import com.elvalia.imagefilterlib.ImageFilterViewModel
import com.elvalia.imagefilterlib.databinding.FragmentImageFilterBinding
import com.elvalia.imagefitlib.ImageFitFragment
import com.elvalia.imagefxlib.LightFxFragment
import com.elvalia.imagemirrorlib.ui.ImageMirrorFragment
import com.elvalia.imagesharelib.ui.ImageShareActivity
import com.elvalia.imagesketchlib.SketchEditFragment
import com.elvalia.imagestickerlib.ImageStickerFragment
import com.elvalia.imagetransformlib.ui.ImageTransformFragment
import com.elvalia.maskeditlib.ui.MaskEditFragment
import com.elvalia.photoeditorlib.R
import com.elvalia.photoeditorlib.databinding.FragmentPhotoEditorBinding
import com.elvalia.photoeditorlib.history.cache.DiskCache
import com.elvalia.portraitlib.PortraitFragment
import com.elvalia.segmentationuilib.SegmentationMainFragment
import com.elvalia.texteditorlib.ui.fragment.TextEditorFragment
import com.elvalia.texteditorlib.ui.fragment.TextEditorMainFragment
import com.squareup.picasso.PicassoProvider
import device.mediastore.MediaStoreProvider
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Opens the editor as the photo screen does, on a 400x300 photo: red top-left quarter, blue
 * elsewhere.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-xhdpi")
class PhotoEditorActivityTest {

    /**
     * Started in setUp and stopped in tearDown; its base URL reaches the code only through the
     * system property set next to it.
     */
    private lateinit var cdn: LocalCdnServer

    /** What the code hands to the main thread scheduler; the test runs it. */
    private val mainTasks = LinkedBlockingQueue<Runnable>()

    @Before
    fun setUp() {
        // Registers Picasso's provider by hand under this authority, because Robolectric does not
        // create the manifest's providers on its own.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.elvalia.montagenscolagem.com.squareup.picasso")
        cdn = LocalCdnServer.start()
        // Set before any activity is built, since every test builds its activity afterwards.
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, cdn.baseUrl)
        // Each Runnable sent to the main-thread scheduler is only put into mainTasks, so nothing
        // scheduled there runs until runUntil takes it.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.from { mainTasks.put(it) } }
        clearFileProviderRoots()
    }

    @After
    fun tearDown() {
        // Restores the default main-thread scheduler so the next test installs its own queue.
        RxAndroidPlugins.reset()
        cdn.stop()
        System.clearProperty(CdnConfig.BASE_URL_PROPERTY)
        // Nulls the static recorder field by reflection, so the next test creates a fresh one
        // rather than reusing this test's.
        RoomRecorderCreator::class.java.getDeclaredField("recorder").apply { isAccessible = true }.set(null, null)
        // The cache folder belongs to this test's app; the next test's app gets its own.
        DiskCache::class.java.getDeclaredField("mCacheDir").apply { isAccessible = true }.set(DiskCache, null)
        // Cleared again here as well as in setUp, so no root survives into the next test whichever
        // way it starts.
        clearFileProviderRoots()
    }

    /** FileProvider keeps its roots for the process, while each test has its own storage. */
    private fun clearFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /**
     * Checks that the photo loads at its full 400 width, that the tab row has one child per
     * default tab and that Undo starts disabled. Each plain tab must open its tool fragment type,
     * and each action on the crop and effect bars must open its tool. With a tool open, a tap
     * where Undo or Save sits must change nothing.
     */
    @Test
    fun openingShowsThePhotoAndTheToolBarAndEachTabOpensItsTool() {
        val activity = open(photoFile())
        val binding = binding(activity)
        assertEquals(400, binding.imageViewPhoto.bitmap!!.width)
        assertEquals(PhotoEditorTabConfig.defaultTabs().tabs.size, tabRow(activity).childCount)
        assertFalse(binding.imgPrev.isEnabled)
        // A step, so that a tap that reached Undo would show.
        click(tabView(activity, PhotoEditorTab.CROP))
        click(activity.findViewById<View>(R.id.layoutActionRotate)!!)
        // The rotate goes through the history asynchronously, so Undo turns on only after queued
        // work has run.
        runUntil { binding.imgPrev.isEnabled }

        val expected = mapOf(
            PhotoEditorTab.FILTER to ImageFilterFragment::class.java,
            PhotoEditorTab.TEXT to TextEditorMainFragment::class.java,
            PhotoEditorTab.STICKER to ImageStickerFragment::class.java,
            PhotoEditorTab.FIT to ImageFitFragment::class.java,
            PhotoEditorTab.SKETCH to SketchEditFragment::class.java,
            PhotoEditorTab.MIRROR to ImageMirrorFragment::class.java,
            PhotoEditorTab.PORTRAIT to PortraitFragment::class.java
        )
        expected.forEach { (tab, type) ->
            click(tabView(activity, tab))
            assertEquals(type, tool(activity)!!.javaClass)
            tapOver(activity, binding.imgPrev)
            // Portrait is also tapped over Save; tapOver then requires the saving overlay to stay
            // hidden.
            if (tab == PhotoEditorTab.PORTRAIT) tapOver(activity, binding.layoutSave)
            close(activity)
        }
        // Crop and effect show a bar of actions rather than a tool, so each action id is clicked
        // after its tab; three effect actions open the same fragment type.
        val controllerActions = mapOf(
            PhotoEditorTab.CROP to mapOf(
                R.id.layoutActionCrop to ImageCropFragment::class.java,
                R.id.layoutActionTransform to ImageTransformFragment::class.java
            ),
            PhotoEditorTab.EFFECT to mapOf(
                R.id.layoutActionFx to LightFxFragment::class.java,
                R.id.layoutActionSpiral to SegmentationMainFragment::class.java,
                R.id.layoutActionBackground to SegmentationMainFragment::class.java,
                R.id.layoutActionMotion to SegmentationMainFragment::class.java,
                R.id.layoutActionDrip to ImageDripEditFragment::class.java
            )
        )
        controllerActions.forEach { (tab, actions) ->
            click(tabView(activity, tab))
            actions.forEach { (actionId, type) ->
                click(activity.findViewById<View>(actionId)!!)
                assertEquals(type, tool(activity)!!.javaClass)
                tapOver(activity, binding.imgPrev)
                close(activity)
            }
        }
        // Opening and closing every tool has left the rotate step undoable.
        assertTrue(binding.imgPrev.isEnabled)

        // Back while the drip's mask is edited over the drip closes both, so tools open again.
        click(activity.findViewById<View>(R.id.layoutActionDrip)!!)
        val drip = tool(activity) as ImageDripEditFragment
        val maskEdit = androidx.databinding.DataBindingUtil.getBinding<FragmentDripEditBinding>(drip.requireView())!!.imageViewMaskEdit
        // The click is repeated on each pass until the mask tool becomes the open tool.
        runUntil { click(maskEdit); tool(activity) is MaskEditFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // One back press, then no tool at all: both the mask tool and the drip tool have closed.
        assertNull(tool(activity))
    }

    /**
     * Builds three history steps (rotate, filter, text), then walks back one with Undo and forward
     * again with Redo, checking the pixels at each step.
     */
    @Test
    fun twoToolsCarryBothAndUndoAndRedoWalkTheirSteps() {
        val activity = open(photoFile())
        val binding = binding(activity)

        // Rotate (crop bar) turns the red quarter to the top right.
        click(tabView(activity, PhotoEditorTab.CROP))
        click(activity.findViewById<View>(R.id.layoutActionRotate)!!)
        runUntil { binding.imgPrev.isEnabled }
        // Worked example: after rotating clockwise, the 400x300 photo becomes 300x400, and a pixel
        // (x, y) moves to (299 - y, x). The red area x < 200, y < 150 lands at x 150..299, y
        // 0..199, so (280, 20) came from (20, 19) and is red.
        assertEquals(Color.RED, photo(activity).getPixel(280, 20))

        // A filter (GL stand-in: the photo as it is) and a text, each applied from its tool.
        click(tabView(activity, PhotoEditorTab.FILTER))
        val filter = tool(activity) as ImageFilterFragment
        // Blocks until the filter data stream completes, so the list has its items before idling
        // binds them.
        ViewModelProvider(filter)[ImageFilterViewModel::class.java].filterDataObservable.blockingLast()
        idle()
        val filterBinding = androidx.databinding.DataBindingUtil.getBinding<FragmentImageFilterBinding>(filter.requireView())!!
        // The filter list view wraps its RecyclerView in a ViewGroup, so the list is the first
        // child of the first child.
        val filterList = (filterBinding.imageFilterControllerView.binding.filterListView.getChildAt(0) as android.view.ViewGroup).getChildAt(0) as RecyclerView
        // Loops until the item at position 3 is bound and laid out, so that it can be clicked.
        runUntil { filterList.findViewHolderForAdapterPosition(3) != null }
        click(filterList.findViewHolderForAdapterPosition(3)!!.itemView)
        filterBinding.imageViewApply.performClick()
        // Applying closes the tool and starts a history save; the text step must not begin before
        // both have finished.
        runUntil { tool(activity) == null && !isHistoryLoading(binding) }
        applyText(activity, "Hello")

        val edited = photo(activity)
        assertEquals(300, edited.width)
        assertEquals(Color.RED, edited.getPixel(280, 20))
        // The photo has only red and blue pixels, none of them near white, so more than 20 white
        // pixels means the text was drawn.
        assertTrue("white pixels: ${whiteCount(edited)}", whiteCount(edited) > 20)
        // Leaves an image of the screen for a person to look at; nothing compares it.
        snapshot(activity, "photo_editor")

        click(binding.imgPrev)
        runUntil { !isHistoryLoading(binding) }
        // Undo removes only the text step: no white remains, and the width stays 300, so the
        // rotate step is still applied.
        assertEquals(0, whiteCount(photo(activity)))
        assertEquals(300, photo(activity).width)
        assertTrue(binding.imgNext.isEnabled)

        click(binding.imgNext)
        runUntil { !isHistoryLoading(binding) }
        assertTrue(whiteCount(photo(activity)) > 20)
        // Redo restores the text and then turns off, since the newest step is shown again.
        assertFalse(binding.imgNext.isEnabled)
    }

    @Test
    fun aDeepLinkOpensItsToolWithItsPreset() {
        // The handler's result is passed into the intent, so the filter tool is expected to be
        // open right after loading, with no tab click.
        val deepLink = LyrebirdDeepLink.getInstance().handle("https://app.example/filter?tab=glitch&glitchId=glitch_two")
        val activity = open(photoFile(), deepLink)
        val filter = tool(activity) as ImageFilterFragment
        ViewModelProvider(filter)[ImageFilterViewModel::class.java].filterDataObservable.blockingLast()
        idle()
        val filterBinding = androidx.databinding.DataBindingUtil.getBinding<FragmentImageFilterBinding>(filter.requireView())!!
        // The tab named by the link must be selected at position 1 in the filter controller's
        // tabs.
        assertEquals(1, filterBinding.imageFilterControllerView.binding.tabFilterController.selectedTabPosition)
    }

    @Test
    fun saveWritesThePhotoIntoThePicturesWhoseShareSendsItAndThePickerListsIt() {
        // A photo the gallery had before, in shared storage.
        val before = File(Environment.getExternalStorageDirectory(), "DCIM/before.png").apply { parentFile!!.mkdirs() }
        // The same generated PNG is copied to shared storage, so the editor opens a file outside
        // the app cache.
        photoFile().copyTo(before, overwrite = true)
        val activity = open(before)
        click(binding(activity).layoutSave)
        runUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(ImageShareActivity::class.java.name, intent.component!!.className)
        // The share screen gets the saved file's path in this extra; it must lie under the public
        // Pictures folder.
        val saved = File(intent.getStringExtra("KEY_FILE_PATH")!!)
        @Suppress("DEPRECATION")
        assertTrue(saved.path.startsWith(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path))
        val decoded = BitmapFactory.decodeFile(saved.path)
        // With no edits, the photo is saved at its full 400 width.
        assertEquals(400, decoded.width)
        // JPEG: blue within a step.
        assertTrue(Color.blue(decoded.getPixel(350, 250)) > 240 && Color.red(decoded.getPixel(350, 250)) < 15)
        assertEquals(View.GONE, binding(activity).layoutSavingLoading.visibility)

        // Share: a chooser with a content Uri of the saved file that the receiving app can read.
        val share = Robolectric.buildActivity(ImageShareActivity::class.java, intent).setup().get()
        share.findViewById<View>(com.elvalia.imagesharelib.R.id.lyShareContainer)!!.performClick()
        val chooser = shadowOf(share).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        // Reading through the content Uri must return the saved bytes exactly; the Uri resolves
        // through this test's FileProvider roots.
        assertTrue(share.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.contentEquals(saved.readBytes()))

        // The gallery picker lists it.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val gallery = Robolectric.buildActivity(GalleryHostActivity::class.java).setup().get()
        gallery.launchPicker(GallerySelectionType.Single())
        idle()
        @Suppress("UNCHECKED_CAST")
        val media = (gallery.findViewById<android.view.ViewGroup>(com.elvalia.gallerylib.R.id.mediaListView)!!.getChildAt(0) as RecyclerView)
            .adapter as PagingDataAdapter<GalleryMediaItemData, *>
        // Paging loads asynchronously, so the loop waits for the first items.
        runUntil { media.itemCount > 0 }
        assertTrue(media.snapshot().items.any { it.galleryMediaItem.fileName == saved.name })
    }

    @Test
    fun aPathThatIsNoImageShowsTheErrorAndCloses() {
        // A text file named as a JPEG, so that only decoding can fail.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "notes.jpg").apply { writeText("not a photo") }
        // Built directly rather than through open, which would wait for a bitmap that never
        // arrives.
        val controller = Robolectric.buildActivity(PhotoEditorActivity::class.java, intent(file.path, null)).setup()
        runUntil { controller.get().isFinishing }
        assertEquals(controller.get().getString(R.string.photo_editor_lib_load_error), ShadowToast.getTextOfLatestToast())
        assertEquals(PhotoEditorActivity.RESULT_IMAGE_FETCH_ERROR, shadowOf(controller.get()).resultCode)
    }

    /**
     * Opens the text tool, waits until its inner TextEditorFragment has a view and the font list
     * has items, then types, applies and saves. It returns only when the tool has closed and the
     * history save has ended.
     */
    private fun applyText(activity: PhotoEditorActivity, text: String) {
        click(tabView(activity, PhotoEditorTab.TEXT))
        val main = tool(activity) as TextEditorMainFragment
        runUntil {
            val textFragment = main.childFragmentManager.fragments.filterIsInstance<TextEditorFragment>().firstOrNull()
            textFragment?.view != null &&
                (activity.findViewById<RecyclerView?>(com.elvalia.texteditorlib.R.id.recyclerViewFontSelection)?.adapter?.itemCount ?: 0) > 0
        }
        // single() fails if the text tool holds more than one text fragment.
        val textFragment = main.childFragmentManager.fragments.filterIsInstance<TextEditorFragment>().single()
        textFragment.binding.addTextControllerView.binding.editTextNewText.setText(text)
        click(textFragment.binding.addTextControllerView.binding.applyButton)
        click(textFragment.binding.imgSaveButton)
        runUntil { tool(activity) == null && !isHistoryLoading(binding(activity)) }
    }

    /**
     * Returns only once the photo is shown and no history load is running, so every test starts
     * from a loaded editor.
     */
    private fun open(photo: File, deepLink: com.elvalia.deeplinklib.model.DeepLinkResult? = null): PhotoEditorActivity {
        val activity = Robolectric.buildActivity(PhotoEditorActivity::class.java, intent(photo.path, deepLink)).setup().get()
        runUntil { binding(activity).imageViewPhoto.bitmap != null && !isHistoryLoading(binding(activity)) }
        return activity
    }

    private fun intent(path: String, deepLink: com.elvalia.deeplinklib.model.DeepLinkResult?) = PhotoEditorActivity.newIntent(
        RuntimeEnvironment.getApplication(),
        PhotoEditorFragmentBundle(path, 1000, PhotoEditorTabConfig.defaultTabs(), deepLink)
    )

    /**
     * Overwrites the same cache file on every call. PNG keeps the pixels exact, so the later pixel
     * checks can compare colours with equals.
     */
    private fun photoFile(): File {
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.BLUE)
            // The clip limits drawColor to x 0..199 and y 0..149.
            Canvas(this).apply { clipRect(0, 0, 200, 150); drawColor(Color.RED) }
        }
        return File(RuntimeEnvironment.getApplication().cacheDir, "photo.png").apply {
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun binding(activity: PhotoEditorActivity): FragmentPhotoEditorBinding {
        // Idles first so pending fragment transactions are committed; single() fails unless
        // exactly one fragment sits in the activity.
        idle()
        val editor = activity.supportFragmentManager.fragments.single()
        return androidx.databinding.DataBindingUtil.getBinding(editor.requireView())!!
    }

    private fun tabRow(activity: PhotoEditorActivity) = activity.findViewById<android.view.ViewGroup>(R.id.layoutMainTabs)!!

    /**
     * Tab views are found by their tag, which must equal the PhotoEditorTab value.
     */
    private fun tabView(activity: PhotoEditorActivity, tab: PhotoEditorTab) = activity.window.decorView.findViewWithTag<View>(tab)!!

    /**
     * Null when no tool is open; tools sit in the editor fragment's child container.
     */
    private fun tool(activity: PhotoEditorActivity): Fragment? =
        activity.supportFragmentManager.fragments.single().childFragmentManager.findFragmentById(R.id.photoEditorToolContainer)

    /**
     * Presses back once at a time, since one tool may open another on top of it.
     */
    private fun close(activity: PhotoEditorActivity) {
        while (tool(activity) != null) {
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
        }
    }

    /** Taps where the editor's [view] sits, under the open tool: the tool stays and the editor hears nothing. */
    private fun tapOver(activity: PhotoEditorActivity, view: View) {
        // The view's position in the window, so the tap lands at its centre even when another view
        // covers it.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Sent through the decor view, so whichever view is on top at that point gets the tap;
            // both events carry time 0.
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        idle()
        // The tool must still be open and no history load started, so the tap never reached the
        // editor's control.
        assertTrue(tool(activity) != null && !isHistoryLoading(binding(activity)))
        assertEquals(View.GONE, binding(activity).layoutSavingLoading.visibility)
    }

    private fun photo(activity: PhotoEditorActivity) = binding(activity).imageViewPhoto.bitmap!!

    private fun isHistoryLoading(binding: FragmentPhotoEditorBinding) = binding.layoutHistoryLoading.visibility == View.VISIBLE

    /**
     * Counts pixels whose red, green and blue all exceed 200; pure red or blue counts 0.
     */
    private fun whiteCount(bitmap: Bitmap): Int {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels.count { Color.red(it) > 200 && Color.green(it) > 200 && Color.blue(it) > 200 }
    }

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    /** Runs the main looper, a frame on so that views are laid out, and the font loader's looper. */
    private fun idle() {
        // Advances the clock by 20 ms so frame callbacks run and views get laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // Fonts load on a looper thread named "fonts"; it is idled by hand because idling the main
        // looper leaves it alone.
        ShadowLooper.getAllLoopers().filter { it.thread.name == "fonts" }.forEach { shadowOf(it).idle() }
        // Runs what the font loader posted back to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs what the code hands to the main thread, as it comes, until [condition] holds. */
    private fun runUntil(condition: () -> Boolean) {
        idle()
        while (!condition()) {
            // Waits up to 10 ms for a queued task and runs it; with none, it only idles. There is
            // no limit on passes, so the loop ends only when the condition holds.
            mainTasks.poll(10, TimeUnit.MILLISECONDS)?.run()
            idle()
        }
    }

    /**
     * Draws the whole window into a bitmap and writes it under target relative to the working
     * folder; outputStream does not create that folder.
     */
    private fun snapshot(activity: PhotoEditorActivity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
