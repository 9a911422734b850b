/*
 * Checks that the single-card loader downloads each media URL of a card from a local CDN and ends
 * with every download either completed or failed. The card comes from JSON through
 * TemplateTestGraph.template. Its initial state is loaded, then loadWidgetContent is collected to
 * the end. The first state must equal the initial one. The last must hold the served bytes for the
 * background and the first foreground URL, keep the resource entry unchanged, and show an Error
 * with the URL of the missing file. tearDown stops the server and clears the cached FileBox and
 * recorder.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard

import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.filebox.recorder.client.RoomRecorderCreator
import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.TemplateTestGraph
import com.elvalia.homepagelib.template.internal.downloader.FileDownloadState
import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import com.elvalia.homepagelib.template.internal.downloader.filebox.FileBoxProvider
import com.elvalia.homepagelib.template.internal.ui.common.MediaState
import com.elvalia.homepagelib.template.internal.ui.common.MediaStateResolver
import com.elvalia.homepagelib.template.internal.ui.common.TextStateResolver
import com.elvalia.homepagelib.template.internal.ui.common.WidgetIDGenerator
import com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard.loader.SingleCardStateMultipleImageItemContentLoader
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SingleCardWithTransitiveImagesStateLoaderTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var cdn: LocalCdnServer

    @Before
    fun setUp() {
        cdn = LocalCdnServer.start()
    }

    @After
    fun tearDown() {
        cdn.stop()
        // Both keep the first FileBox / database they build; each test's app has its own files.
        FileBoxProvider::class.java.getDeclaredField("fileBox").apply { isAccessible = true }.set(FileBoxProvider, null)
        RoomRecorderCreator::class.java.getDeclaredField("recorder").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun mediaUrlsOfTheTemplateEndDownloadedOrFailed() = runBlocking {
        // The server serves card.png from the test resources, which is the same file the bytes are
        // compared against below.
        val card = "${cdn.baseUrl}/homepage/card.png"
        // No file with this name is served, so its download has to end in an error.
        val missing = "${cdn.baseUrl}/homepage/missing.png"
        val template = TemplateTestGraph.template(
            context,
            """
            { "groups": [ {
              "type": "single_card_with_transitive_images",
              "deeplink": "https://app.example/magic",
              "titleUri": "res://magic",
              "subtitleUri": "Just one tap",
              "foregroundMediaUris": ["$card", "res://ic_homepage_magic", "$missing"],
              "backgroundMediaUri": "$card",
              "placeholderMediaUri": "res://story_magic_icon"
            } ] }
            """
        )
        val loader = SingleCardWithTransitiveImagesStateLoader(
            WidgetIDGenerator(),
            SingleCardStateMultipleImageItemContentLoader(FileDownloader(FileBoxProvider.getFileBox(context))),
            TextStateResolver(context),
            MediaStateResolver(context)
        )
        val widget = loader.loadInitialState(template.groups.single() as HomePageTemplate.HomePageTemplateSingleCardWithTransitiveImages)!!
        // Before any download runs, a URL resolves to a File state that holds that URL.
        assertEquals(MediaState.File(card), widget.state.backgroundMediaState)

        // toList returns only when the flow completes. The 10-second cap makes a download that
        // never ends fail the test.
        val states = withTimeout(10_000) { loader.loadWidgetContent(widget).toList() }.map { it.state }

        assertEquals(widget.state, states.first())
        val loaded = states.last()
        val cardBytes = javaClass.classLoader!!.getResource("cdn/homepage/card.png")!!.readBytes()
        // The background and the first foreground use the same URL. Both must end Completed, with
        // a file that holds exactly the served bytes.
        for (mediaState in listOf(loaded.backgroundMediaState, loaded.foregroundMediaStates[0])) {
            val completed = (mediaState as MediaState.File).fileDownloadState as FileDownloadState.Completed
            assertArrayEquals(cardBytes, File(completed.downloadedFilePath).readBytes())
        }
        assertEquals(widget.state.foregroundMediaStates[1], loaded.foregroundMediaStates[1])
        val failed = (loaded.foregroundMediaStates[2] as MediaState.File).fileDownloadState
        assertTrue(failed is FileDownloadState.Error)
        // The error state keeps the URL that failed.
        assertEquals(missing, failed!!.url)
    }
}
