/*
 * Drives the gallery picker fragment inside GalleryHostActivity under Robolectric, with
 * MediaStoreProvider serving the MediaStore authority. setUp empties shared storage and writes
 * four solid-colour 48×48 PNGs with staggered modification times, one of them in a .thumbnails
 * folder. The tests expect only the other three, listed newest first. launch grants permissions,
 * brings the activity up, calls launchPicker and idles; every outcome is then read from
 * activity.results or from the views. Because paging and image loads finish on other threads,
 * helpers poll with waitUntil, and cells are located through the paging RecyclerView inside
 * mediaListView.
 */
package com.elvalia.gallerylib.ui

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.gallerylib.R
import com.elvalia.gallerylib.data.common.model.GalleryMediaItemData
import com.elvalia.gallerylib.ui.GalleryFragmentResult.Selected.MultipleSelection
import com.elvalia.gallerylib.ui.GalleryFragmentResult.Selected.SingleSelection
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType
import com.elvalia.gallerylib.ui.common.data.MediaUriData
import com.elvalia.gallerylib.ui.common.extensions.convertMillisToHHmmSS
import com.elvalia.gallerylib.ui.common.extensions.isGalleryPickerShowing
import device.mediastore.MediaStoreProvider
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalleryFragmentTest {

    private lateinit var sand: File
    private lateinit var sea: File
    private lateinit var peak: File

    @Before
    fun setUp() {
        // Registering the provider under MediaStore.AUTHORITY makes the picker's media queries and
        // uriOf's lookup reach it.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // shared storage outlives a test in Robolectric's sandbox: start from an empty one
        Environment.getExternalStorageDirectory().listFiles()?.forEach { it.deleteRecursively() }
        val storage = Environment.getExternalStorageDirectory()
        // Ages count minutes back from a fixed base, so peak (1) is newer than sea (2), which is
        // newer than sand (3), giving the listed order peak, sea, sand.
        sand = image(File(storage, "Pictures/Beach/sand.png"), Color.YELLOW, age = 3)
        sea = image(File(storage, "Pictures/Beach/sea.png"), Color.BLUE, age = 2)
        peak = image(File(storage, "DCIM/Mountains/peak.png"), Color.GREEN, age = 1)
        // This file is the newest of all, yet no test expects it listed.
        image(File(storage, "DCIM/.thumbnails/peak_thumb.png"), Color.MAGENTA, age = 0)
    }

    @Test
    fun tappingAnImageReturnsItAsTheSingleSelection() {
        val activity = launch(GallerySelectionType.Single()).get()
        assertListed(activity, "peak.png", "sea.png", "sand.png")

        // Position 1 is sea, the middle of peak, sea, sand.
        cell(activity, 1).performClick()
        idle()

        assertEquals(listOf(SingleSelection.CustomGallery(uriOf(sea))), activity.results)
        // A single selection closes the picker once the result is delivered.
        assertFalse(activity.supportFragmentManager.isGalleryPickerShowing())
    }

    @Test
    fun multipleSelectionKeepsPickOrderBetweenMinAndMax() {
        val preselected = MediaUriData(uriOf(sand), 0)
        // With a minimum and maximum of 2 and sand preselected, the selection starts one short of
        // the minimum.
        val activity = launch(GallerySelectionType.Multiple(2, 2, listOf(preselected))).get()
        assertListed(activity, "peak.png", "sea.png", "sand.png")
        // The preselected sand sits at position 2 and shows pick number 1.
        assertEquals("1", addedCount(activity, 2))

        // Applying with one pick of the required two delivers nothing and leaves the picker open.
        apply(activity)
        assertTrue(activity.results.isEmpty())
        assertTrue(activity.supportFragmentManager.isGalleryPickerShowing())

        // Tapping peak gives it pick number 2, which reaches the maximum of 2, so the following
        // tap on sea does not select it.
        cell(activity, 0).performClick()
        cell(activity, 1).performClick()
        idle()
        assertEquals("2", addedCount(activity, 0))
        assertEquals(null, addedCount(activity, 1))

        apply(activity)
        // The result lists the picks in pick order, preselected sand first, then peak with
        // orientation 1.
        val picked = MediaUriData(uriOf(peak), orientation = 1)
        assertEquals(listOf(MultipleSelection(listOf(preselected, picked))), activity.results)
    }

    @Test
    fun aFolderListsOnlyItsMediaAndAllLeavesOutTheExcludedFolders() {
        val activity = launch(GallerySelectionType.Single()).get()

        // Choosing Beach lists only its two images and shows the folder's name in the header.
        chooseFolder(activity, "Beach")
        assertListed(activity, "sea.png", "sand.png")
        assertEquals("Beach", activity.requireViewById<TextView>(R.id.textViewFolderName).text.toString())

        // "All photos" lists the three images again, leaving out the .thumbnails folder.
        chooseFolder(activity, "All photos")
        assertListed(activity, "peak.png", "sea.png", "sand.png")
    }

    @Test
    fun thePhotoTheCameraAppTookIsTheCameraSelection() {
        val activity = launch(GallerySelectionType.Single()).get()
        val shadowActivity = shadowOf(activity)

        activity.requireViewById<View>(R.id.layoutCamera).performClick()
        // A cancelled camera result must not produce a selection.
        shadowActivity.receiveResult(shadowActivity.nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertTrue(activity.results.isEmpty())

        activity.requireViewById<View>(R.id.layoutCamera).performClick()
        // The camera intent carries the output URI in EXTRA_OUTPUT, and the test writes a 40×30
        // JPEG there the way a camera app would before answering RESULT_OK.
        val cameraIntent = shadowActivity.nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cameraIntent.action)
        val output = BundleCompat.getParcelable(cameraIntent.extras!!, MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        activity.contentResolver.openOutputStream(output)!!.use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowActivity.receiveResult(cameraIntent, Activity.RESULT_OK, null)
        idle()

        assertEquals(listOf(SingleSelection.Camera(output)), activity.results)
    }

    @Test
    fun theOutsidePickersChoiceFillsAMultipleSelectionUpToItsMaximum() {
        // A minimum of 1 and a maximum of 2 let the outside picker's choice exceed the maximum.
        val activity = launch(GallerySelectionType.Multiple(1, 2, emptyList())).get()
        val shadowActivity = shadowOf(activity)

        activity.requireViewById<View>(R.id.layoutGallery).performClick()
        val pickerIntent = shadowActivity.nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pickerIntent.action)
        assertTrue(pickerIntent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        val picked = (1..3).map { Uri.parse("content://picker/media/$it") }
        val clipData = ClipData.newRawUri(null, picked[0]).apply {
            addItem(ClipData.Item(picked[1]))
            addItem(ClipData.Item(picked[2]))
        }
        // The chosen URIs arrive through the result intent's ClipData.
        shadowActivity.receiveResult(pickerIntent, Activity.RESULT_OK, Intent().apply { this.clipData = clipData })
        idle()

        // Of the three picked URIs, only the first two are kept, each with orientation 0.
        assertEquals(listOf(MultipleSelection(picked.take(2).map { MediaUriData(it, 0) })), activity.results)
    }

    @Test
    fun accessDecidesBetweenThePermissionViewThePartialNoteAndTheMedia() {
        // No permission is granted, so the picker must show its permission view in place of the
        // media.
        val controller = launch(GallerySelectionType.Single(), permissions = emptyList())
        val activity = controller.get()
        val permissionView = activity.requireViewById<View>(R.id.permissionRequiredView)
        val partialNote = activity.requireViewById<View>(R.id.layoutPartialAccessMessage)
        val mediaList = activity.requireViewById<View>(R.id.mediaListView)
        assertTrue(permissionView.isVisible && !partialNote.isVisible && !mediaList.isVisible)

        // Granting only user-selected access and cycling pause/resume makes the fragment check
        // access again, and it then shows the partial-access note alongside the media.
        grant(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        controller.pause().resume()
        assertTrue(!permissionView.isVisible && partialNote.isVisible && mediaList.isVisible)

        // Adding full image access hides the note while the media stays visible.
        grant(Manifest.permission.READ_MEDIA_IMAGES)
        controller.pause().resume()
        assertTrue(!permissionView.isVisible && !partialNote.isVisible && mediaList.isVisible)
        assertListed(activity, "peak.png", "sea.png", "sand.png")
    }

    @Test
    fun aSelectionAfterTheHostIsRecreatedReachesTheRestoredCallback() {
        val controller = launch(GallerySelectionType.Single())
        assertListed(controller.get(), "peak.png", "sea.png", "sand.png")

        // recreate destroys the activity and builds a new one with restored state. The selection
        // must reach the new activity's results, not the old one's.
        controller.recreate()
        val activity = controller.get()
        assertListed(activity, "peak.png", "sea.png", "sand.png")
        cell(activity, 0).performClick()
        idle()

        assertEquals(listOf(SingleSelection.CustomGallery(uriOf(peak))), activity.results)
    }

    @Test
    fun thePickerDrawsTheImagesItLists() {
        val activity = launch(GallerySelectionType.Multiple(1, 3, listOf(MediaUriData(uriOf(sand), 0)))).get()
        assertListed(activity, "peak.png", "sea.png", "sand.png")
        // Thumbnails load asynchronously, so the test waits until all three cells hold a drawable
        // before drawing.
        waitUntil {
            (0..2).all { cell(activity, it).requireViewById<ImageView>(R.id.imageViewMediaItem).drawable != null }
        }

        val root = activity.requireViewById<ViewGroup>(GalleryHostActivity.CONTAINER_ID).getChildAt(0)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/gallery-picker.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // Expected colour at each cell's centre: peak green, sea blue, sand yellow, matching the
        // newest-first order.
        val expected = mapOf(0 to Color.GREEN, 1 to Color.BLUE, 2 to Color.YELLOW)
        expected.forEach { (position, color) ->
            val (x, y) = centerIn(root, cell(activity, position))
            // Each cell's centre is sampled in the bitmap, measured from the picker's root view.
            assertEquals("cell $position", color, bitmap.getPixel(x, y))
        }
    }

    @Test
    fun aVideoOfAnHourOrMoreShowsItsMinutesInTwoDigits() {
        // 3,665,000 ms is 1 h 1 min 5 s, shown as "1:01:05".
        assertEquals("1:01:05", 3_665_000L.convertMillisToHHmmSS())
    }

    private fun launch(
        selectionType: GallerySelectionType,
        permissions: List<String> = listOf(Manifest.permission.READ_MEDIA_IMAGES)
    ): ActivityController<GalleryHostActivity> {
        permissions.forEach { grant(it) }
        val controller = Robolectric.buildActivity(GalleryHostActivity::class.java).setup()
        controller.get().launchPicker(selectionType)
        idle()
        return controller
    }

    private fun grant(permission: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission)

    /**
     * Writes a solid-colour PNG and sets its modification time to the base minus age minutes; for
     * example, age 3 gives 1,700,000,000,000 − 180,000 ms.
     */
    private fun image(file: File, color: Int, age: Int): File {
        file.parentFile!!.mkdirs()
        val bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file.setLastModified(1_700_000_000_000L - age * 60_000L)
        return file
    }

    /**
     * Looks up the media row whose _data column equals the file's absolute path and builds its
     * content URI from the row's _id. moveToFirst fails the test if the file is not indexed.
     */
    private fun uriOf(file: File): Uri {
        val table = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        RuntimeEnvironment.getApplication().contentResolver
            .query(table, arrayOf(MediaStore.MediaColumns._ID), "_data = ?", arrayOf(file.absolutePath), null)!!
            .use {
                assertTrue(it.moveToFirst())
                return ContentUris.withAppendedId(table, it.getLong(0))
            }
    }

    /**
     * mediaListView is a container whose first child is the RecyclerView.
     */
    private fun mediaList(activity: Activity) =
        activity.requireViewById<ViewGroup>(R.id.mediaListView).getChildAt(0) as RecyclerView

    @Suppress("UNCHECKED_CAST")
    private fun listedNames(activity: Activity): List<String> {
        // snapshot lists the items loaded so far. The unchecked cast assumes the adapter pages
        // GalleryMediaItemData.
        val adapter = mediaList(activity).adapter as PagingDataAdapter<GalleryMediaItemData, *>
        return adapter.snapshot().items.map { it.galleryMediaItem.fileName }
    }

    private fun assertListed(activity: Activity, vararg names: String) {
        val expected = names.toList()
        // runCatching swallows waitUntil's timeout, so a mismatch is reported by assertEquals with
        // the names actually listed. Requiring the child count as well means the cells are bound
        // before any test clicks them.
        runCatching { waitUntil { listedNames(activity) == expected && mediaList(activity).childCount == expected.size } }
        assertEquals(expected, listedNames(activity))
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, and !!
     * then fails the test.
     */
    private fun cell(activity: Activity, position: Int): View =
        mediaList(activity).findViewHolderForAdapterPosition(position)!!.itemView

    /** The number shown on a selected cell, null when the cell is not selected. */
    private fun addedCount(activity: Activity, position: Int): String? =
        cell(activity, position).requireViewById<TextView>(R.id.textViewAddedCount)
            .takeIf { it.isVisible }?.text?.toString()

    private fun apply(activity: Activity) {
        activity.requireViewById<View>(R.id.imageViewApplyMultiSelection).performClick()
        idle()
    }

    private fun chooseFolder(activity: Activity, name: String) {
        activity.requireViewById<View>(R.id.layoutFolderName).performClick()
        val folders = activity.requireViewById<ViewGroup>(R.id.foldersListView).getChildAt(0) as RecyclerView
        // Searches only the folder rows currently laid out, matching a row by the name it shows.
        fun row() = folders.children.firstOrNull {
            it.requireViewById<TextView>(R.id.textViewFolderItemName).text.toString() == name
        }
        waitUntil { row() != null }
        row()!!.performClick()
        idle()
    }

    /**
     * Centre of view relative to root; for example, a 200×200 view at window (100, 300) with the
     * root at (0, 50) gives (200, 350).
     */
    private fun centerIn(root: View, view: View): Pair<Int, Int> {
        val rootLocation = IntArray(2).also { root.getLocationInWindow(it) }
        val viewLocation = IntArray(2).also { view.getLocationInWindow(it) }
        return Pair(
            viewLocation[0] - rootLocation[0] + view.width / 2,
            viewLocation[1] - rootLocation[1] + view.height / 2
        )
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper, while loads finish on other threads, until [condition] holds. The limit
     * only ends a test whose condition never comes; no step is timed.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val limit = System.currentTimeMillis() + 120_000
        while (!condition()) {
            check(System.currentTimeMillis() < limit) { "The condition never came" }
            // idleFor moves the main looper's clock on by 20 ms, running any posts that fall due.
            // The real 5 ms sleep gives background threads time to finish their loads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }
}
