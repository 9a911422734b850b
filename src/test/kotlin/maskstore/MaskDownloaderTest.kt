/*
 * Checks MaskDownloader's list parsing. Against a local CDN stub, it also checks that a download
 * whose listed file is missing leaves no file at its target path under a temporary storage root.
 */
package maskstore

import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.facearlib.FaceCameraActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class MaskDownloaderTest {

    @get:Rule
    val storage = TemporaryFolder()

    @Test
    fun aListNamesOneFileALineAndNoneOutsideItsFolder() {
        // Blank lines are dropped and entries are trimmed of spaces and the carriage return.
        // Entries that climb out with .. or start at the root are rejected.
        assertEquals(
            listOf("cat/mask.json", "cat/anim.dat"),
            MaskDownloader.parseList("cat/mask.json\n\n  cat/anim.dat \r\n../x/secret\n/etc/passwd\n")
        )
    }

    @Test
    fun aFileTheServerLacksLeavesNothingBehindToBeKept() {
        val cdn = LocalCdnServer.start()
        // Downloads go under the temporary folder, which the rule deletes after the test.
        FaceCameraActivity.storageRoot = storage.root.path
        val finished = CountDownLatch(1)
        try {
            // masks/list.txt names cat/mask.json, which the server does not have.
            MaskDownloader.download(RuntimeEnvironment.getApplication(), "${cdn.baseUrl}/masks/list.txt", "/masks/",
                object : MaskDownloader.DownloadListener {
                    override fun onDownloaded(dest: String) = Unit
                    override fun onFinished() = finished.countDown()
                })
            // Waits with no time limit for onFinished. The server is stopped even if the wait is
            // interrupted.
            finished.await()
        } finally {
            cdn.stop()
        }
        assertFalse(File(storage.root, "masks/cat/mask.json").exists())
    }
}
