/*
 * Exercises the text editor tool inside TextEditorHostActivity under Robolectric with native
 * graphics, so text is really drawn and rendered bitmaps can be compared pixel by pixel. setUp
 * sends RxAndroid's and LiveData's main-thread work through one Handler and releases a permit on
 * each post. This lets idleUntil() sleep until background work answers. The tests type and apply
 * text, click list items, switch tabs and send touch drags, running the main looper after each
 * step. They then read the text view's models, its rendered bitmap or the bitmaps the host
 * received.
 */
package com.elvalia.texteditorlib.ui.fragment

import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.recyclerview.widget.RecyclerView

import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.filebox.recorder.client.RoomRecorderCreator
import com.elvalia.texteditorlib.R
import com.elvalia.texteditorlib.ui.view.TextControllerType

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout

import device.fonts.GoogleFontsProvider

import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

import java.io.File
import java.time.Duration
import java.util.concurrent.Semaphore
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextEditorFragmentTest {

    /** Released each time the code posts work to the main thread (LiveData and RxJava). */
    private val mainPosts = Semaphore(0)
    /**
     * Posts land on the main looper, which Robolectric keeps paused until a test idles it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Only the style test starts the stub; it stays null elsewhere, hence the ?. call in tearDown.
     */
    private var cdn: LocalCdnServer? = null

    @Before
    fun setUp() {
        RxAndroidPlugins.setMainThreadSchedulerHandler {
            // Posting and releasing happen together, so there is a permit for every runnable sent
            // to the main looper.
            Schedulers.from { runnable -> mainHandler.post(runnable); mainPosts.release() }
        }
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            // Each disk task gets a new thread of its own.
            override fun executeOnDiskIO(runnable: Runnable) = Thread(runnable).start()

            override fun postToMainThread(runnable: Runnable) {
                mainHandler.post(runnable)
                mainPosts.release()
            }

            // LiveData's main-thread checks pass only on the main looper's own thread.
            override fun isMainThread() = Looper.getMainLooper().isCurrentThread
        })
    }

    @After
    fun tearDown() {
        RxAndroidPlugins.reset()
        // A null delegate returns ArchTaskExecutor to its default executor.
        ArchTaskExecutor.getInstance().setDelegate(null)
        cdn?.stop()
        System.clearProperty(CdnConfig.BASE_URL_PROPERTY)
        // Clears the recorder that RoomRecorderCreator holds in a static field, so the next test
        // creates its own.
        RoomRecorderCreator::class.java.getDeclaredField("recorder").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun typedTextIsAppliedOnThePhotoAndAnEmptyTextIsNot() {
        val activity = openTextEditor()
        val fragment = textFragment(activity)
        // The new-text controller is already open when the tool starts.
        assertTrue(fragment.binding.addTextControllerView.isShowing())

        // Blank text is refused: a toast appears, the controller stays open and no text model is
        // added.
        typeAndApply(fragment, "   ")
        assertEquals("Text can not be empty.", ShadowToast.getTextOfLatestToast())
        assertTrue(fragment.binding.addTextControllerView.isShowing())
        assertTrue(fragment.binding.styleableTextView.getTextModels().isEmpty())

        typeAndApply(fragment, " Hello ")
        // Applied text is trimmed before it becomes a model.
        assertEquals(listOf("Hello"), fragment.binding.styleableTextView.getTextModels().map { it.text })
        assertEquals("Apply", fragment.binding.itemState.text.toString())
        fragment.binding.imgSaveButton.performClick()

        // The host received exactly one bitmap, at the photo's width. The photo is all blue, so
        // more than 100 white pixels can only come from the drawn text.
        val result = activity.results.single()
        assertEquals(PHOTO_WIDTH, result.width)
        assertTrue(count(result) { it == Color.WHITE } > 100)
    }

    @Test
    fun eachStyleChangesTheDrawnText() {
        // The fonts provider and the CDN stub are set up before the tool opens, so the font list
        // it builds can draw on both.
        installFontsProvider()
        cdn = LocalCdnServer.start().also { System.setProperty(CdnConfig.BASE_URL_PROPERTY, it.baseUrl) }
        val activity = openTextEditor()
        val fragment = textFragment(activity)
        val textView = fragment.binding.styleableTextView
        typeAndApply(fragment, "Hello\nhi")
        idleUntil { fontCount(activity) > 2 } // catalogue: DejaVu Serif and Sans Bold (Google), Sans Mono, Serif Bold

        // Each step is compared with the render left by the step before it, so a step that draws
        // nothing new fails under its own name.
        var drawn = textView.getResultBitmap()!!
        fun assertChanged(step: String, action: () -> Unit) {
            action()
            val now = textView.getResultBitmap()!!
            assertFalse(step, drawn.sameAs(now))
            drawn = now
        }
        // True only when the selected style has this font id and a loaded typeface; a null
        // anywhere along the chain gives false.
        fun fontLoaded(fontId: String) =
            textView.getSelectedTextStyleData()?.textStyleFontData?.let { it.fontItem?.fontId == fontId && it.typeface != null } == true

        assertChanged("preset") {
            clickItem(activity, R.id.recyclerViewPresetSelection, 1)
            // Waiting for the typeface comes before the render is read again inside assertChanged.
            idleUntil { fontLoaded("dejavu_sans_mono") }
        }
        selectTab(fragment, TextControllerType.FONT)
        assertChanged("asset font") {
            clickItem(activity, R.id.recyclerViewFontSelection, 3)
            idleUntil { fontLoaded("dejavu_serif_bold") }
        }
        // The bundled pro font stays pro beside the remote catalogue: unlock instead of apply.
        assertEquals("Unlock", fragment.binding.itemState.text.toString())
        assertChanged("Google font") {
            clickItem(activity, R.id.recyclerViewFontSelection, 0)
            idleUntil { fontLoaded("dejavu_serif") }
        }
        selectTab(fragment, TextControllerType.COLOR)
        assertChanged("fill colour") { clickItem(activity, R.id.recyclerViewColorFontSelection, 5) }
        assertChanged("gradient") { clickItem(activity, R.id.recyclerViewColorFontSelection, 40) }
        assertChanged("texture") { clickItem(activity, R.id.recyclerViewColorFontSelection, 70) }
        // Tabs 1 and 2 of the colour tab layout show the stroke and background lists that the next
        // clicks use.
        activity.findViewById<TabLayout>(R.id.tabLayoutColor)!!.getTabAt(1)!!.select()
        assertChanged("stroke") { clickItem(activity, R.id.recyclerViewColorStrokeSelection, 3) }
        activity.findViewById<TabLayout>(R.id.tabLayoutColor)!!.getTabAt(2)!!.select()
        assertChanged("background") { clickItem(activity, R.id.recyclerViewColorBackgroundSelection, 3) }
        selectTab(fragment, TextControllerType.SHADOW)
        assertChanged("shadow") { clickItem(activity, R.id.recyclerViewShadowColorSelection, 2) }
        selectTab(fragment, TextControllerType.ALIGNMENT)
        // Alignment changes on tab selection, not on a list click.
        assertChanged("alignment") { activity.findViewById<TabLayout>(R.id.tabLayoutAlignment)!!.getTabAt(0)!!.select() }
    }

    @Test
    fun theCornerButtonsEditScaleAndRotateTheTextAndDraggingMovesIt() {
        val activity = openTextEditor()
        val fragment = textFragment(activity)
        val textView = fragment.binding.styleableTextView
        typeAndApply(fragment, "Move me")
        selectTab(fragment, TextControllerType.COLOR)
        activity.findViewById<TabLayout>(R.id.tabLayoutColor)!!.getTabAt(2)!!.select()
        clickItem(activity, R.id.recyclerViewColorBackgroundSelection, 6) // red box
        // The test treats the view as showing the photo fitted at one scale and centred, with
        // offsetX and offsetY as the side margins. viewX and viewY turn photo pixels into touch
        // coordinates. Example: an 800 by 1000 view gives scale 2, offsetX 0 and offsetY 100, so
        // photo point (200, 200) maps to (400, 500).
        val scale = minOf(textView.width.toFloat() / PHOTO_WIDTH, textView.height.toFloat() / PHOTO_HEIGHT)
        val offsetX = (textView.width - PHOTO_WIDTH * scale) / 2
        val offsetY = (textView.height - PHOTO_HEIGHT * scale) / 2
        fun viewX(photoX: Float) = offsetX + photoX * scale
        fun viewY(photoY: Float) = offsetY + photoY * scale

        // The top-right button reopens the text; applying replaces it in place.
        val typed = redBox(textView.getResultBitmap()!!)
        // A drag of zero length at the box's top-right pixel acts as a tap on that corner button.
        drag(textView, viewX(typed.right - 1F), viewY(typed.top.toFloat()), 0F, 0F)
        assertEquals("Move me", fragment.binding.addTextControllerView.binding.editTextNewText.text.toString())
        typeAndApply(fragment, "Moved")
        assertEquals(listOf("Moved"), textView.getTextModels().map { it.text })

        val box = redBox(textView.getResultBitmap()!!)
        // The new box centre is within 2 photo pixels of the old one, so the new text replaced the
        // old one where it stood.
        assertEquals(typed.exactCenterX(), box.exactCenterX(), 2F)
        // Drags from the box centre by 40 and 30 photo pixels, converted to view pixels. The box
        // must follow by the same distance in photo pixels.
        drag(textView, viewX(box.exactCenterX()), viewY(box.exactCenterY()), 40 * scale, 30 * scale)
        val moved = redBox(textView.getResultBitmap()!!)
        assertEquals(box.left + 40F, moved.left.toFloat(), 2F)
        assertEquals(box.top + 30F, moved.top.toFloat(), 2F)

        // The bottom-right button, turned a quarter clockwise about the centre and pulled out.
        val centerX = moved.exactCenterX()
        val centerY = moved.exactCenterY()
        // Vector from the box centre to its last pixel at the bottom right.
        val cornerX = moved.right - 1F - centerX
        val cornerY = moved.bottom - 1F - centerY
        // The end point is that vector turned a quarter clockwise with y pointing down, (x, y) to
        // (-y, x), and stretched 1.5 times. The drag is end minus start. Example: a 100 by 40 box
        // gives (49, 19), an end at (-28.5, 73.5) from the centre, and a drag of (-77.5, 54.5).
        drag(textView, viewX(centerX + cornerX), viewY(centerY + cornerY),
            (-cornerY * 1.5F - cornerX) * scale, (cornerX * 1.5F - cornerY) * scale)
        fragment.binding.imgSaveButton.performClick()

        val result = activity.results.single()
        // The folder is made first because a file stream cannot be opened inside a missing folder.
        // The PNG is written losslessly and replaced on each run.
        File("target").mkdirs()
        File("target/texteditor_rotated_text.png").outputStream().use { result.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val turned = redBox(result)
        // A quarter turn with 1.5 times scaling swaps and grows the sides. A 100 by 40 box becomes
        // about 60 wide and 150 tall, within 3 pixels, and keeps its centre x.
        assertEquals(moved.height() * 1.5F, turned.width().toFloat(), 3F)
        assertEquals(moved.width() * 1.5F, turned.height().toFloat(), 3F)
        assertEquals(centerX, turned.exactCenterX(), 2F)
    }

    @Test
    fun textDeepLinkOpensWithItsTextFontAndColourAndAProStyleLocksApply() {
        val deepLink = DeepLinkResult.TextDeepLinkData(
            text = "Sale", fontId = "dejavu_serif_bold", colorId = "5", strokeColorId = "", backgroundColorId = "",
            shadowColorId = "", shadow = "", shadowY = "", shadowX = "", alignment = "left"
        )
        val activity = openTextEditor(deepLink)
        val fragment = textFragment(activity)
        val textView = fragment.binding.styleableTextView
        // Waits for the linked font's typeface, since the render is checked right after.
        idleUntil { textView.getSelectedTextStyleData()?.textStyleFontData?.typeface != null }

        // Text that arrives through the link skips the new-text controller.
        assertFalse(fragment.binding.addTextControllerView.isShowing())
        assertEquals(listOf("Sale"), textView.getTextModels().map { it.text })
        assertTrue(count(textView.getResultBitmap()!!) { it == Color.RED } > 50)
        // It stands in the middle of the photo, as a typed text does.
        val box = redBox(textView.getResultBitmap()!!)
        assertEquals(PHOTO_WIDTH / 2F, box.exactCenterX(), 10F)
        assertEquals(PHOTO_HEIGHT / 2F, box.exactCenterY(), 10F)
        assertEquals("dejavu_serif_bold", textView.getSelectedTextStyleData()!!.textStyleFontData.fontItem!!.fontId)

        // The font is pro and the user is not: unlock instead of apply, and the watermark shows.
        assertEquals("Unlock", fragment.binding.itemState.text.toString())
        assertEquals(View.VISIBLE, fragment.binding.layoutRewardedAd.visibility)
        assertEquals(View.VISIBLE, fragment.binding.root.findViewWithText("PRO preview")!!.visibility)
        fragment.binding.imgSaveButton.performClick()
        // Saving with a pro item asks the host for pro access once and hands back no bitmap.
        assertEquals(1, activity.proRequestCount)
        assertTrue(activity.results.isEmpty())

        // The pro preset shows its badge, a free one does not.
        assertEquals(View.VISIBLE, proBadge(activity, 3).visibility)
        assertEquals(View.GONE, proBadge(activity, 1).visibility)
    }

    @Test
    fun cancelReachesTheHostAfterTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(TextEditorHostActivity::class.java).setup()
        // Opened without a deep link and on a blank photo, since only the cancel path is checked.
        controller.get().openTextEditor(Bitmap.createBitmap(PHOTO_WIDTH, PHOTO_HEIGHT, Bitmap.Config.ARGB_8888))
        idleUntil { childTextFragment(controller.get())?.view != null }

        // Recreation builds a new activity whose cancelCount starts at 0. The restored fragments
        // are new instances, so listeners set on the old ones do not carry over.
        controller.recreate()
        val activity = controller.get()
        // The host gives its restored text tool its listeners again.
        (activity.supportFragmentManager.fragments.single() as TextEditorMainFragment).setCancelListener { activity.cancelCount++ }
        idleUntil { childTextFragment(activity)?.view != null }
        textFragment(activity).binding.imageViewCancelButton.performClick()

        // Exactly one cancel reached the new host's counter.
        assertEquals(1, activity.cancelCount)
    }

    private fun openTextEditor(deepLink: DeepLinkResult.TextDeepLinkData? = null): TextEditorHostActivity {
        val activity = Robolectric.buildActivity(TextEditorHostActivity::class.java).setup().get()
        val photo = Bitmap.createBitmap(PHOTO_WIDTH, PHOTO_HEIGHT, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        activity.openTextEditor(photo, deepLink)
        // Waits for both the inner text fragment's view and at least one font item, then lets
        // layout run.
        idleUntil { childTextFragment(activity)?.view != null && fontCount(activity) > 0 }
        layout()
        return activity
    }

    /**
     * Returns null until the main fragment exists and has put a TextEditorFragment in its
     * container; as? also gives null for a fragment of any other type.
     */
    private fun childTextFragment(activity: TextEditorHostActivity): TextEditorFragment? =
        activity.supportFragmentManager.fragments.firstOrNull()?.childFragmentManager
            ?.findFragmentById(R.id.containerMainTextFragment) as? TextEditorFragment

    private fun textFragment(activity: TextEditorHostActivity) = childTextFragment(activity)!!

    /**
     * Gives 0 while the font list or its adapter does not exist yet.
     */
    private fun fontCount(activity: TextEditorHostActivity): Int =
        activity.findViewById<RecyclerView?>(R.id.recyclerViewFontSelection)?.adapter?.itemCount ?: 0

    private fun typeAndApply(fragment: TextEditorFragment, text: String) {
        fragment.binding.addTextControllerView.binding.editTextNewText.setText(text)
        fragment.binding.addTextControllerView.binding.applyButton.performClick()
        // The looper run afterwards lets the view lay out and redraw before anything reads it.
        layout()
    }

    private fun selectTab(fragment: TextEditorFragment, type: TextControllerType) {
        // The tab index is the enum's ordinal, so the tabs must appear in TextControllerType's
        // declaration order.
        fragment.binding.textControllerView.binding.tabLayoutTextController.getTabAt(type.ordinal)!!.select()
        layout()
    }

    private fun clickItem(activity: TextEditorHostActivity, recyclerViewId: Int, position: Int) {
        val recyclerView = activity.findViewById<RecyclerView>(recyclerViewId)!!
        // Scrolling and a layout pass come first because findViewHolderForAdapterPosition returns
        // null for a position that has no laid-out holder.
        recyclerView.scrollToPosition(position)
        layout()
        recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // A second pass lets the click's effects render.
        layout()
    }

    private fun proBadge(activity: TextEditorHostActivity, position: Int): View {
        val recyclerView = activity.findViewById<RecyclerView>(R.id.recyclerViewPresetSelection)!!
        recyclerView.scrollToPosition(position)
        layout()
        val item = recyclerView.findViewHolderForAdapterPosition(position)!!.itemView as android.view.ViewGroup
        // The badge is the one direct child that is an ImageView but not a ShapeableImageView;
        // single() throws if there is none or more than one.
        return (0 until item.childCount).map { item.getChildAt(it) }.single { it is ImageView && it !is ShapeableImageView }
    }

    /**
     * Sends a down at (x, y), six moves in equal steps and an up at (x + dx, y + dy), all stamped
     * with one time. Example: dx 60 gives moves at x + 10, x + 20 and so on up to x + 60. A dx and
     * dy of 0 give a tap at one point.
     */
    private fun drag(view: View, x: Float, y: Float, dx: Float, dy: Float) {
        val time = SystemClock.uptimeMillis()
        val steps = 6
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..steps) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x + dx * step / steps, y + dy * step / steps, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x + dx, y + dy, 0))
        layout()
    }

    /**
     * Runs the main thread's work until [condition] holds, waiting between rounds for the next
     * post to the main thread and letting the "fonts" thread finish its requests.
     */
    private fun idleUntil(condition: () -> Boolean) {
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowLooper.getAllLoopers().filter { it.thread.name == "fonts" }.forEach { shadowOf(it).idle() }
            // The main looper is idled again after the fonts threads, so results they post back
            // are handled before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // Blocks until some thread posts to the main thread. A permit left by a post that has
            // already run only makes the loop check once more.
            mainPosts.acquire()
        }
    }

    /**
     * Moves the paused main looper's clock 20 ms ahead and runs the tasks that fall due in that
     * time, such as queued layout and drawing.
     */
    private fun layout() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    private fun installFontsProvider() {
        val app = RuntimeEnvironment.getApplication()
        // The first entry of the fonts certificate array is decoded from Base64 into the package
        // signature, so the installed package carries the certificate the app lists for that
        // provider.
        val certificate = app.resources.getStringArray(com.elvalia.fontslib.R.array.com_google_android_gms_fonts_certs)[0]
        val providerInfo = ProviderInfo().apply {
            authority = GoogleFontsProvider.AUTHORITY
            packageName = GoogleFontsProvider.PACKAGE
            name = GoogleFontsProvider::class.java.name
        }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = GoogleFontsProvider.PACKAGE
            providers = arrayOf(providerInfo)
            signatures = arrayOf(Signature(Base64.decode(certificate, Base64.DEFAULT)))
        })
        // Creates the provider with that info, so its authority resolves to it.
        Robolectric.buildContentProvider(GoogleFontsProvider::class.java).create(providerInfo)
    }

    private fun count(bitmap: Bitmap, predicate: (Int) -> Boolean): Int {
        // Reads every pixel row by row, using the bitmap width as the stride.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels.count(predicate)
    }

    /** Bounds of the pure red pixels: the text's background box. */
    private fun redBox(bitmap: Bitmap): Rect {
        // Starts inverted, far corner to origin, so the first match sets all four sides. With no
        // match the box stays inverted and its width and height come out negative.
        val box = Rect(bitmap.width, bitmap.height, 0, 0)
        for (y in 0 until bitmap.height) for (x in 0 until bitmap.width) {
            val pixel = bitmap.getPixel(x, y)
            if (Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60) {
                // Right and bottom are exclusive: red pixels at x 10 to 19 give left 10, right 20
                // and width 10.
                box.set(minOf(box.left, x), minOf(box.top, y), maxOf(box.right, x + 1), maxOf(box.bottom, y + 1))
            }
        }
        return box
    }

    private fun View.findViewWithText(text: String): View? {
        val found = ArrayList<View>()
        // Matches views whose shown text contains the string, ignoring case, and returns the first
        // match or null.
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.firstOrNull()
    }

    companion object {
        /**
         * The photo is square, and the drawing and touch maths in these tests work in its pixels.
         */
        private const val PHOTO_WIDTH = 400
        private const val PHOTO_HEIGHT = 400
    }
}
