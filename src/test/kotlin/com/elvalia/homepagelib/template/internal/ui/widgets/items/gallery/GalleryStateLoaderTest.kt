package com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery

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
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GalleryStateLoaderTest {

    @Test
    fun aGrantThatComesWhileAPageLoadsIsShownWhenTheLoadEnds() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val loader = GalleryStateLoader(
            WidgetIDGenerator(),
            GalleryController(context, GalleryMediaType.IMAGE, emptyList()),
            StoragePermissionStateDataSource(context)
        )
        val title = HomePageTemplate.HomePageTemplateTitle("", "", 0, 0)
        val widget = loader.loadInitialState(HomePageTemplate.HomePageTemplateGallery(title, 0, 0, 0))!!
        assertEquals(StoragePermissionState.DENIED, widget.state.permissionState)

        // The page load waits for the media on another thread while the grant is handled here.
        val content = async { loader.loadWidgetContent(widget) }
        launch {
            loader.action(WidgetsAction.GalleryAction.PermissionResult(StoragePermissionState.FULL_ACCESS, false))
        }.join()

        val shown = content.await().first().state
        assertTrue(shown is GalleryState.Success)
        assertEquals(StoragePermissionState.FULL_ACCESS, shown.permissionState)
    }
}
