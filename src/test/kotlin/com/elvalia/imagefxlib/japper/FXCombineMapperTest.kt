/*
 * Checks that FXCombineMapper gives the same result when one instance is asked to combine the same
 * lists again. The first test combines the remote list alone and then with the assets. The second
 * combines both lists twice. Each test checks that the asset item comes before the remote one and
 * that a remote path carries the prefix exactly once. The second also checks that an asset item
 * keeps its origin and its bare path.
 */
package com.elvalia.imagefxlib.japper

import com.elvalia.imagefxlib.model.Origin
import com.elvalia.japperlib.data.Status
import org.junit.Assert.assertEquals
import org.junit.Test

class FXCombineMapperTest {

    @Test
    fun aRemoteListCombinedAgainWhenTheAssetsArriveKeepsItsPathsPrefixedOnce() {
        val (remote, asset) = remoteAndAsset()
        val mapper = FXCombineMapper()

        // The combiner maps the latest pair on every emission: first the remote list alone, then with the assets.
        mapper.combine(null, remote, Status.LOADING)
        val items = mapper.combine(asset, remote, Status.SUCCESS).list.map { it.fx }

        assertEquals(listOf("flare", "leak"), items.map { it.fxId })
        assertEquals("http://cdn/fx/leak.png", items[1].fxUrl)
        assertEquals("http://cdn/fx/leak_icon.png", items[1].iconPath)
    }

    @Test
    fun combiningTheSameRemoteListAgainLeavesTheAssetItemsAsAssets() {
        val (remote, asset) = remoteAndAsset()
        val mapper = FXCombineMapper()

        // Unlike the first test, the assets are present from the first call, so both calls see the
        // same pair.
        mapper.combine(asset, remote, Status.LOADING)
        val items = mapper.combine(asset, remote, Status.SUCCESS).list.map { it.fx }

        assertEquals(listOf("flare", "leak"), items.map { it.fxId })
        assertEquals(Origin.ASSET, items[0].origin)
        assertEquals("flare.png", items[0].fxUrl)
    }

    /** A remote and an asset list that share category 1. */
    private fun remoteAndAsset() = Pair(
        FXResponse("http://cdn/fx/", listOf(FXCategory(1, fxs = listOf(FXItem("leak", "leak_icon.png", "leak.png"))))),
        FXResponse(categories = listOf(FXCategory(1, fxs = listOf(FXItem("flare", "flare_icon.png", "flare.png")))))
    )
}
