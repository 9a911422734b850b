/*
 * Checks ShapeCombineMapper when the same remote response is passed to three combines in a row.
 * The asset shape must come first, marked ASSET, with its icon path unchanged. The remote shape
 * must follow with the remote prefix joined to its icon name.
 */
package com.elvalia.segmentationuilib.views.spiral.japper

import com.elvalia.japperlib.data.Status
import com.elvalia.segmentationuilib.views.main.model.Origin
import org.junit.Assert.assertEquals
import org.junit.Test

class ShapeCombineMapperTest {

    @Test
    fun eachCombineOfTheSameRemoteListPrefixesItOnceAndKeepsTheAssetShapesAssets() {
        val asset = ShapeResponse(categories = listOf(Category(1, shapes = listOf(Shape("ring", "ring_icon.png")))))
        val remote = ShapeResponse(prefixUrl = "http://cdn/spiral/", categories = listOf(Category(1, shapes = listOf(Shape("star", "star_icon.png")))))
        val mapper = ShapeCombineMapper()

        // The combiner maps the latest pair on every emission: the remote list alone, then with the assets, then again.
        mapper.combine(null, remote, Status.LOADING)
        mapper.combine(asset, remote, Status.LOADING)
        val shapes = mapper.combine(asset, remote, Status.SUCCESS).categories!!.single().shapes!!

        assertEquals(listOf("ring", "star"), shapes.map { it.shapeId })
        assertEquals(Origin.ASSET, shapes[0].origin)
        assertEquals("ring_icon.png", shapes[0].iconPath)
        // The expected path is the prefix followed by the bare icon name exactly once, so a prefix
        // added again on a later combine would fail here.
        assertEquals("http://cdn/spiral/star_icon.png", shapes[1].iconPath)
    }
}
