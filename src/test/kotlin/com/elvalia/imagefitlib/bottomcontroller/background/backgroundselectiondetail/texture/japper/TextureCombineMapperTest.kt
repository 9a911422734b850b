/*
 * Checks that TextureCombineMapper, mapping the same asset and remote responses twice, first while
 * LOADING and then on SUCCESS, lists the texture found in both responses once and keeps the
 * texture found only in the remote one marked REMOTE.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper

import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.model.Origin
import com.elvalia.japperlib.data.Status
import org.junit.Assert.assertEquals
import org.junit.Test

class TextureCombineMapperTest {

    @Test
    fun combiningTheSamePairAgainKeepsTheRemoteTexturesRemote() {
        val asset = TextureResponse(categories = listOf(TextureCategory(1, textures = listOf(TextureItem("linen")))))
        // The remote response carries a base path and, for wood, an icon and an image name; linen
        // appears in both responses.
        val remote = TextureResponse("textures/", listOf(TextureCategory(1, textures = listOf(TextureItem("linen"), TextureItem("wood", "wood_icon.jpg", "wood.jpg")))))
        val mapper = TextureCombineMapper()

        // The combiner maps the latest pair again whenever either side emits.
        mapper.combine(asset, remote, Status.LOADING)
        // single() requires the result to hold exactly one category.
        val textures = mapper.combine(asset, remote, Status.SUCCESS).single().textures

        assertEquals(listOf("linen", "wood"), textures.map { it.textureId })
        assertEquals(Origin.REMOTE, textures[1].origin)
    }
}
