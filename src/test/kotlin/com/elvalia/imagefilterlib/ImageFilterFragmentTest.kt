/*
 * Drives the filter tool inside FilterHostActivity under Robolectric, with a local CDN serving the
 * catalogue. open() sets the host's static deep link, builds the host, blocks on the view model's
 * catalogue stream and drains the main looper before taking the data binding. The helpers select
 * tabs, click rows by adapter position and feed slider changes through the shadowed listener. They
 * read the GPUImage filters on the preview back, taking private float fields by reflection.
 * tearDown clears the static deep link, the RxJava hooks, the CDN property and the recorder
 * singleton, so no state carries over between tests.
 */
package com.elvalia.imagefilterlib

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.deeplinklib.LyrebirdDeepLink
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.filebox.recorder.client.RoomRecorderCreator
import com.elvalia.imagefilterlib.databinding.FragmentImageFilterBinding
import com.squareup.picasso.PicassoProvider
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import jp.co.cyberagent.android.gpuimage.filter.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-xhdpi")
class ImageFilterFragmentTest {

    private lateinit var cdn: LocalCdnServer
    private lateinit var host: FilterHostActivity
    private lateinit var binding: FragmentImageFilterBinding

    @Before
    fun setUp() {
        cdn = LocalCdnServer.start()
        // Points CdnConfig's base URL property at the local server before any host is built;
        // tearDown clears it again.
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, cdn.baseUrl)
        // The device starts the manifest's providers with the process; Robolectric on first use.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.elvalia.montagenscolagem.com.squareup.picasso")
    }

    @After
    fun tearDown() {
        // deepLinkData is a static on the host; if it were not cleared, the next test's host would
        // open with this test's deep link.
        FilterHostActivity.deepLinkData = null
        // Removes the io scheduler handler that one test installs.
        RxJavaPlugins.reset()
        cdn.stop()
        System.clearProperty(CdnConfig.BASE_URL_PROPERTY)
        // Nulls RoomRecorderCreator's static recorder field by reflection, so the next test does
        // not reuse the instance created during this one.
        RoomRecorderCreator::class.java.getDeclaredField("recorder").apply { isAccessible = true }.set(null, null)
    }

    /** Opens the tool and waits until the catalogue is loaded and shown. */
    private fun open(deepLinkData: DeepLinkResult.FilterDeepLinkData? = null) {
        // Must be set before the activity is built, because the host reads it in onCreate when it
        // creates the fragment.
        FilterHostActivity.deepLinkData = deepLinkData
        host = Robolectric.buildActivity(FilterHostActivity::class.java).setup().get()
        // blockingLast returns only once the catalogue stream completes, so the catalogue is
        // loaded when this returns.
        ViewModelProvider(host.fragment)[ImageFilterViewModel::class.java].filterDataObservable.blockingLast()
        // Runs the main-thread work posted while loading, so the lists are bound before the test
        // reads them.
        shadowOf(Looper.getMainLooper()).idle()
        binding = androidx.databinding.DataBindingUtil.getBinding(host.fragment.requireView())!!
    }


    private fun list(tab: FilterTab): RecyclerView {
        val controller = binding.imageFilterControllerView.binding
        // The pages are picked by FilterTab ordinal, so this list must follow the enum's order.
        val page = listOf(controller.filterListView, controller.glitchListView, controller.overlayListView, controller.adjustListView)[tab.ordinal]
        // Each page's first child is a container whose list sits at index 0, except on ADJUST,
        // where it sits at index 1.
        return (page.getChildAt(0) as ViewGroup).getChildAt(if (tab == FilterTab.ADJUST) 1 else 0) as RecyclerView
    }

    private fun clickRow(tab: FilterTab, row: Int) {
        // Selects the tab and idles first, so that tab's page is laid out before its row is looked
        // up.
        binding.imageFilterControllerView.binding.tabFilterController.getTabAt(tab.ordinal)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and the !!
        // then fails the test.
        list(tab).findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun slide(progress: Int) {
        // Calls the seek bar's listener directly with fromUser true, as a user drag would, rather
        // than setting progress.
        shadowOf(binding.seekBarFilter).onSeekBarChangeListener.onProgressChanged(binding.seekBarFilter, progress, true)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A filter group is flattened to its members; a single filter becomes a one-element list.
     */
    private fun shownFilters(): List<GPUImageFilter> = when (val filter = binding.imageViewFilter.filter) {
        is GPUImageFilterGroup -> filter.filters
        else -> listOf(filter)
    }

    /**
     * Looks for the field on the class, then on each superclass, because the field may be declared
     * in a parent filter class; it errors if no class declares it.
     */
    private fun GPUImageFilter.float(name: String): Float {
        var type: Class<*>? = javaClass
        while (type != null) {
            type.declaredFields.firstOrNull { it.name == name }?.let { return it.apply { isAccessible = true }.getFloat(this) }
            type = type.superclass
        }
        error("no $name")
    }

    /**
     * Takes the last child of each attached row as its label and skips rows whose last child is
     * not a TextView; only rows currently laid out are read.
     */
    private fun names(list: RecyclerView): List<String> = (0 until list.childCount).mapNotNull {
        val row = list.getChildAt(it) as ViewGroup
        (row.getChildAt(row.childCount - 1) as? TextView)?.text?.toString()
    }

    @Test
    fun choosingAFilterSetsItsGPUImageFilterAndTheSliderSetsItsParameter() {
        open()

        // These are the labelled rows only. clickRow uses adapter positions, and position 3 later
        // gives sepia, so positions run one ahead of this list.
        assertEquals(listOf("Warm", "Bright", "Sepia", "Mono"), names(list(FilterTab.FILTER)))
        clickRow(FilterTab.FILTER, 1)
        val lookup = shownFilters().single() as GPUImageLookupFilter
        // A freshly chosen lookup filter starts at intensity 1, and the slider shows 100.
        assertEquals(1f, lookup.float("intensity"), 0.001f)
        assertEquals(View.VISIBLE, binding.seekBarFilter.visibility)
        assertEquals(100, binding.seekBarFilter.progress)

        slide(30)
        // Progress 30 gives intensity 0.3.
        assertEquals(0.3f, lookup.float("intensity"), 0.001f)

        // Draws the fragment's root into target/imagefilter_screen.png for inspection; nothing is
        // asserted on the image.
        val screen = Bitmap.createBitmap(binding.root.width, binding.root.height, Bitmap.Config.ARGB_8888)
        binding.root.draw(android.graphics.Canvas(screen))
        File("target/imagefilter_screen.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun glitchOverlayAndAdjustSetTheirFiltersAndEachAdjustmentKeepsItsValue() {
        open()

        clickRow(FilterTab.GLITCH, 3)
        slide(25)
        // With glitch row 3, progress 25 must give a time of 8; single() also checks that this is
        // the only filter on the preview at that point.
        assertEquals(8f, (shownFilters().single() as jp.co.cyberagent.android.gpuimage.myfilter.FBOGPUImageRainFilter).float("time"), 0.001f)
        clickRow(FilterTab.OVERLAY, 1)
        // With an overlay chosen, the preview holds a group whose second member is the screen
        // blend; the glitch filter stays first.
        assertTrue(shownFilters()[1] is GPUImageOpacityScreenBlendFilter)

        // Adjustment rows keep separate values: row 0 is set to 80, row 1 opens at 50 and is set
        // to 20, and row 0 shows 80 again.
        clickRow(FilterTab.ADJUST, 0)
        slide(80)
        clickRow(FilterTab.ADJUST, 1)
        assertEquals(50, binding.seekBarFilter.progress)
        slide(20)
        clickRow(FilterTab.ADJUST, 0)
        assertEquals(80, binding.seekBarFilter.progress)

        val filters = shownFilters()
        // Glitch, overlay and the two adjustments make four filters.
        assertEquals(4, filters.size)
        // Exposure at progress 80 gives 0.6, and saturation at 20 gives 0.4.
        assertEquals(0.6f, filters.filterIsInstance<GPUImageExposureFilter>().single().float("exposure"), 0.001f)
        assertEquals(0.4f, filters.filterIsInstance<GPUImageSaturationFilter>().single().float("saturation"), 0.001f)
    }

    @Test
    fun applyHandsBackThePhotoAndTheChosenItemsAndCancelHandsBackNothing() {
        open()
        clickRow(FilterTab.FILTER, 3)
        clickRow(FilterTab.OVERLAY, 3)

        // Runs io work on the calling thread, so apply's result is delivered by the time the
        // looper is idled.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        binding.imageViewApply.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val result = host.results.single()
        // sameAs compares pixels: the bitmap handed back equals the host's photo.
        assertTrue(result.bitmap!!.sameAs(host.photo))
        // Only a preset and an overlay were chosen, so the glitch slot is null.
        assertEquals(PresetFilterConfig(PresetFilter("sepia"), null, PresetFilter("duo")), result.presetFilterConfig)

        // Cancel calls the cancel listener once and adds no result.
        binding.imageViewCancel.performClick()
        assertEquals(1, host.cancelled)
        assertEquals(1, host.results.size)
    }

    @Test
    fun aFilterDeepLinkPreselectsItsItemsAndAProItemShowsItsBadge() {
        // The URL is resolved through LyrebirdDeepLink; the cast fails if it does not come back as
        // filter deep link data.
        open(LyrebirdDeepLink.getInstance().handle("https://app.example/filter?tab=glitch&glitchId=glitch_two") as DeepLinkResult.FilterDeepLinkData)

        // The deep link selects the glitch tab and puts GPUImageGlitchFilter2 on the preview.
        assertEquals(FilterTab.GLITCH.ordinal, binding.imageFilterControllerView.binding.tabFilterController.selectedTabPosition)
        assertTrue(binding.imageViewFilter.filter is GPUImageGlitchFilter2)
        // Row 2 is a pro item and row 1 a free one; in each row, the fourth child of the first
        // child is the badge.
        val proRow = list(FilterTab.GLITCH).findViewHolderForAdapterPosition(2)!!.itemView as ViewGroup
        val freeRow = list(FilterTab.GLITCH).findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup
        assertEquals(View.VISIBLE, (proRow.getChildAt(0) as ViewGroup).getChildAt(3).visibility)
        assertEquals(View.GONE, (freeRow.getChildAt(0) as ViewGroup).getChildAt(3).visibility)

        // Without Plus or an earned reward, apply offers them instead of handing back the photo.
        binding.imageViewApply.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // isShown needs the sheet and all its ancestors to be visible.
        assertTrue(binding.rewardedAndPlusView.isShown)
        assertTrue(host.results.isEmpty())
    }
}
