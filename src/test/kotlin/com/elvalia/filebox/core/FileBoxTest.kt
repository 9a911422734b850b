/*
 * Exercises FileBox downloads against a LocalCdnServer stub that is started fresh for each test
 * and stopped after it. newFileBox builds an instance over the app's cache directory with a chosen
 * time to live, and every get is read with blockingLast, so each call is awaited to its final
 * emission. The tests cover reuse of a record within its time to live, a new download when the
 * time to live is zero or the file was deleted, error reporting for an unreachable host, and batch
 * requests. tearDown also clears RoomRecorderCreator's static recorder, so each test's FileBox
 * records go to a database built for that test's app.
 */
package com.elvalia.filebox.core

import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.errorreporterlib.ErrorReporter
import com.elvalia.errorreporterlib.LyrebirdErrorReporter
import com.elvalia.filebox.recorder.client.RoomRecorderCreator

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import java.io.File
import java.net.ConnectException
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class FileBoxTest {

    private lateinit var cdn: LocalCdnServer

    @Before
    fun setUp() {
        cdn = LocalCdnServer.start()
    }

    @After
    fun tearDown() {
        cdn.stop()
        // RoomRecorderCreator keeps the first database it builds; each test's app has its own files.
        RoomRecorderCreator::class.java.getDeclaredField("recorder").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun servesTheDownloadWithinItsTimeToLiveAndFetchesItAgainAfter() {
        val fileBox = newFileBox()
        val request = FileBoxRequest("${cdn.baseUrl}/test/items.json")

        val downloaded = fileBox.get(request).blockingLast() as FileBoxResponse.Complete
        val file = File(downloaded.record.readableFilePath)
        // DirectoryType.CACHE puts the downloaded file directly in the app's cacheDir/file_box.
        assertEquals(File(RuntimeEnvironment.getApplication().cacheDir, "file_box"), file.parentFile)
        assertEquals(cdnFile("test/items.json"), file.readText())

        // The pause lets the clock move on, so the strict comparison of lastReadDate below cannot
        // fail because both reads got the same millisecond.
        Thread.sleep(10)
        val cached = fileBox.get(request).blockingLast() as FileBoxResponse.Complete
        // An unchanged createdDate shows that the second get reused the stored record instead of
        // downloading again.
        assertEquals(downloaded.record.createdDate, cached.record.createdDate)
        assertTrue(cached.record.lastReadDate > downloaded.record.lastReadDate)

        // Past a time to live of none, a FileBox over the same records downloads the file again.
        val fetchedAgain = newFileBox(timeToLiveInMillis = 0L).get(request).blockingLast() as FileBoxResponse.Complete
        assertTrue(fetchedAgain.record.createdDate > downloaded.record.createdDate)
        assertEquals(cdnFile("test/items.json"), File(fetchedAgain.record.readableFilePath).readText())
    }

    @Test
    fun unreachableUrlGivesTheErrorResponseAndReportsIt() {
        val reported = mutableListOf<Throwable>()
        LyrebirdErrorReporter.setErrorReporterListener(object : ErrorReporter {
            override fun reportError(throwable: Throwable) {
                reported += throwable
            }
        })
        // Binds port 0 on loopback to get a free port number, then closes the socket through use,
        // so a connection to that port is refused with ConnectException.
        val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val url = "http://127.0.0.1:$closedPort/test/items.json"

        val response = newFileBox().get(FileBoxRequest(url)).blockingLast()

        response as FileBoxResponse.Error
        assertEquals(url, response.record.url)
        // The error response still carries the requested URL, with a record holding no download.
        assertTrue(response.record.isEmpty())
        assertTrue(response.throwable is ConnectException)
        // assertSame requires the very throwable in the response to be the one passed to the
        // listener, and single() requires it to be reported exactly once.
        assertSame(response.throwable, reported.single())
    }

    @Test
    fun recordWhoseFileIsGoneIsFetchedAgain() {
        val fileBox = newFileBox()
        val request = FileBoxRequest("${cdn.baseUrl}/test/items.json")
        val downloaded = fileBox.get(request).blockingLast() as FileBoxResponse.Complete
        // isDownloaded is a single that reports true here, while the record and its file both
        // exist.
        assertTrue(fileBox.isDownloaded(request).blockingGet())

        File(downloaded.record.readableFilePath).delete()
        // The pause makes sure the download after deletion gets a different createdDate.
        Thread.sleep(10)

        // isDownloaded turns false once the file is gone, even though its record is still stored.
        assertFalse(fileBox.isDownloaded(request).blockingGet())
        val fetchedAgain = fileBox.get(request).blockingLast() as FileBoxResponse.Complete
        assertNotEquals(downloaded.record.createdDate, fetchedAgain.record.createdDate)
        assertEquals(cdnFile("test/items.json"), File(fetchedAgain.record.readableFilePath).readText())
    }

    @Test
    fun batchCompletesWithEveryFileOrEndsWithItsFirstError() {
        val fileBox = newFileBox()
        val urls = listOf("${cdn.baseUrl}/test/items.json", "${cdn.baseUrl}/test/second.json")

        // The batch keeps request order: each response's URL matches the input list position by
        // position.
        val complete = fileBox.get(FileBoxMultiRequest(urls.map { FileBoxRequest(it) })).blockingLast()
        complete as FileBoxMultiResponse.Complete
        assertEquals(urls, complete.fileBoxResponseList.map { it.record.url })
        assertEquals(cdnFile("test/second.json"), File(complete.fileBoxResponseList[1].record.readableFilePath).readText())

        // One good URL paired with one the stub is expected to fail on makes the batch's last
        // emission an Error, not a Complete.
        val failed = fileBox.get(FileBoxMultiRequest(listOf(FileBoxRequest(urls[0]), FileBoxRequest("${cdn.baseUrl}/test/missing.json"))))
            .blockingLast()
        assertTrue(failed is FileBoxMultiResponse.Error)

        // An empty batch completes at once with an empty response list instead of erroring or
        // never emitting.
        val empty = fileBox.get(FileBoxMultiRequest(emptyList())).blockingLast()
        assertTrue(empty is FileBoxMultiResponse.Complete && empty.fileBoxResponseList.isEmpty())
    }

    private fun newFileBox(timeToLiveInMillis: Long = Defaults.timeToLive()): FileBox =
        FileBoxProvider.newInstance(
            RuntimeEnvironment.getApplication(),
            FileBoxConfig.FileBoxConfigBuilder()
                .setDirectory(DirectoryType.CACHE)
                .setTTLInMillis(timeToLiveInMillis)
                .build()
        )

    /**
     * Reads the expected file content from the test classpath resource cdn/<path>. Either !! fails
     * the test if the resource is missing.
     */
    private fun cdnFile(path: String): String =
        javaClass.classLoader!!.getResourceAsStream("cdn/$path")!!.reader().use { it.readText() }
}
