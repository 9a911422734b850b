package maskstore

import org.junit.Assert.assertEquals
import org.junit.Test

class MaskDownloaderTest {

    @Test
    fun aListNamesOneFileALineAndNoneOutsideItsFolder() {
        assertEquals(
            listOf("cat/mask.json", "cat/anim.dat"),
            MaskDownloader.parseList("cat/mask.json\n\n  cat/anim.dat \r\n../x/secret\n/etc/passwd\n")
        )
    }
}
