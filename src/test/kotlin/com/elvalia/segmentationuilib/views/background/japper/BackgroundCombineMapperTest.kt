/*
 * Checks BackgroundCombineMapper when the same remote response is combined several times, as a
 * combiner does on each emission. Remote file names must gain the URL prefix once, however many
 * calls there are, and asset backgrounds must keep their bare file names and asset origin. Both
 * responses use category id 1, so their backgrounds end up in a single category, asset first.
 */
package com.elvalia.segmentationuilib.views.background.japper

import com.elvalia.japperlib.data.Status
import com.elvalia.segmentationuilib.views.main.model.Origin
import org.junit.Assert.assertEquals
import org.junit.Test

class BackgroundCombineMapperTest {

    @Test
    fun eachCombineOfTheSameRemoteListPrefixesItOnceAndKeepsTheAssetBackgroundsAssets() {
        // The asset response has no urlPrefix, so its file names stay bare.
        val asset = BackgroundResponse(categories = listOf(BackgroundCategory(1, pro = false, hideAdjustmentView = false, backgrounds = listOf(BackgroundItem("sky", "sky_icon.jpg", "sky.jpg")))))
        // The remote response's urlPrefix is joined to its file names.
        val remote = BackgroundResponse(urlPrefix = "http://cdn/bg/", categories = listOf(BackgroundCategory(1, pro = false, hideAdjustmentView = false, backgrounds = listOf(BackgroundItem("sea", "sea_icon.jpg", "sea.jpg")))))
        val mapper = BackgroundCombineMapper()

        // The combiner maps the latest pair on every emission: the remote list alone, then with the assets, then again.
        mapper.combine(null, remote, Status.LOADING)
        mapper.combine(asset, remote, Status.LOADING)
        // The third call, now SUCCESS, is the one whose output is checked.
        val backgrounds = mapper.combine(asset, remote, Status.SUCCESS).categories!!.single().backgrounds!!

        // Category id 1 from both sides becomes one category: sky from the assets, then sea from
        // the remote list.
        assertEquals(listOf("sky", "sea"), backgrounds.map { it.backgroundId })
        assertEquals(Origin.ASSET, backgrounds[0].origin)
        assertEquals("sky.jpg", backgrounds[0].backgroundUrl)
        // The prefix appears once, although the remote list went through the mapper three times.
        assertEquals("http://cdn/bg/sea.jpg", backgrounds[1].backgroundUrl)
    }
}
