/*
 * Tests two overlaps in GalleryStateLoader, both against the stubbed media store. In the first,
 * storage access is granted while a page load runs, and the load's result must be Success with the
 * new permission. In the second, two next-page requests are fired at once over 120 images, and
 * none of the pages may be lost. newLoader builds each loader from an ID generator, a controller
 * for images only and a permission source.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery

import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import com.elvalia.gallerylib.data.common.model.GalleryMediaType
import com.elvalia.gallerylib.data.controller.GalleryController
import com.elvalia.gallerylib.ui.common.data.StoragePermissionState
import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.permission.StoragePermissionStateDataSource
import com.elvalia.homepagelib.template.internal.ui.common.WidgetIDGenerator
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetsAction
import device.mediastore.MediaStoreProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GalleryStateLoaderTest {

    @Test
    fun aGrantThatComesWhileAPageLoadsIsShownWhenTheLoadEnds() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val loader = newLoader(context)
        // A fresh test application holds no storage permission, so the initial state is DENIED.
        val widget = loader.loadInitialState(HomePageTemplate.HomePageTemplateGallery(title, 0, 0, 0))!!
        assertEquals(StoragePermissionState.DENIED, widget.state.permissionState)

        // The page load waits for the media on another thread while the grant is handled here.
        val content = async { loader.loadWidgetContent(widget) }
        launch {
            loader.action(WidgetsAction.GalleryAction.PermissionResult(StoragePermissionState.FULL_ACCESS, false))
        }.join()

        // Only the first state the content flow emits is checked. It must already show Success
        // with FULL_ACCESS.
        val shown = content.await().first().state
        assertTrue(shown is GalleryState.Success)
        assertEquals(StoragePermissionState.FULL_ACCESS, shown.permissionState)
    }

    @Test
    fun twoNextPageRequestsAtOnceKeepBothPages() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val storage = Environment.getExternalStorageDirectory()
        storage.listFiles()?.forEach { it.deleteRecursively() }
        // 120 images: pages of 50, 50 and 20.
        File(storage, "DCIM").mkdirs()
        // Each file is dated one minute earlier than the one before it, so the images have a
        // strict order by date: 0.png is the newest and 119.png is 119 minutes older.
        repeat(120) { index ->
            File(storage, "DCIM/$index.png").apply { writeBytes(byteArrayOf(1)) }
                .setLastModified(1_700_000_000_000L - index * 60_000L)
        }
        val loader = newLoader(context)
        val widget = loader.loadInitialState(HomePageTemplate.HomePageTemplateGallery(title, 0, 0, 0))!!
        val content = loader.loadWidgetContent(widget)

        // Both requests are joined before the content is read, so the count below has to include
        // every page that either request loaded.
        List(2) { launch { loader.action(WidgetsAction.GalleryAction.LoadNextPageAction) } }.joinAll()

        // The native gallery entry and every image.
        assertEquals(121, content.first().state.galleryItems.size)
    }

    /**
     * Empty strings and zero values. Neither test reads the title.
     */
    private val title = HomePageTemplate.HomePageTemplateTitle("", "", 0, 0)

    private fun newLoader(context: Context) = GalleryStateLoader(
        WidgetIDGenerator(),
        GalleryController(context, GalleryMediaType.IMAGE, emptyList()),
        StoragePermissionStateDataSource(context)
    )
}
