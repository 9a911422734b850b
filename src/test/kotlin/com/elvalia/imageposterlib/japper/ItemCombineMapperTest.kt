/*
 * Checks that ItemCombineMapper, when one instance combines the same remote catalogue twice, marks
 * the item as remote and prefixes each of its paths once: the icon, the lut, the background and
 * every foreground layer. The asset list is null in both calls, so the single item comes from the
 * remote catalogue alone.
 */
package com.elvalia.imageposterlib.japper

import com.elvalia.imageposterlib.model.Origin
import com.elvalia.japperlib.data.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemCombineMapperTest {

    @Test
    fun combiningTheSameRemoteCatalogueAgainPrefixesItsPathsOnce() {
        val remote = ResponseData(
            items = listOf(
                BaseItem(
                    itemId = "neon", iconUrl = "icon.png", availableType = AvailableType.FREE,
                    data = BaseData(
                        strokeColor = null, lutFilePath = "lut.png", acvFilePath = null,
                        backgroundData = ImageData("bg.png", BlendMode.NORMAL),
                        foregroundLayers = listOf(ImageData("fg.png", BlendMode.OVERLAY))
                    )
                )
            ),
            prefixUrl = "http://cdn/posterlib/"
        )
        val mapper = ItemCombineMapper()
        // The first result is dropped; only the second call, made on the same remote data, is
        // checked.
        mapper.combine(null, remote, Status.SUCCESS)
        val item = mapper.combine(null, remote, Status.SUCCESS).items.single()

        assertEquals(Origin.REMOTE, item.origin)
        assertEquals("http://cdn/posterlib/icon.png", item.iconUrl)
        assertEquals("http://cdn/posterlib/lut.png", item.data.lutFilePath)
        assertEquals("http://cdn/posterlib/bg.png", item.data.backgroundData.url)
        assertEquals("http://cdn/posterlib/fg.png", item.data.foregroundLayers.single().url)
    }
}
