package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper

import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.model.Origin
import com.elvalia.common_libs.CommonLibrary
import com.elvalia.japperlib.data.Status
import com.elvalia.japperlib.repository.mapper.CombineMapper

/**
 * Asset categories come first, then the remote-only ones. Inside a category the asset textures
 * stay first and the remote textures that the assets lack are appended. Remote paths are relative
 * to the CDN base URL followed by urlPrefix.
 */
class TextureCombineMapper : CombineMapper<TextureResponse, List<TextureCategory>> {

    override fun combine(
        assetModel: TextureResponse?,
        remoteModel: TextureResponse?,
        status: Status
    ): List<TextureCategory> {
        val categories = linkedMapOf<Int, TextureCategory>()

        assetModel?.categories?.forEach { category ->
            category.textures.forEach { it.origin = Origin.ASSET }
            categories[category.id] = category
        }

        val remotePrefix = "${CommonLibrary.getCdnBaseUrl()}${remoteModel?.urlPrefix.orEmpty()}"
        remoteModel?.categories?.forEach { category ->
            val remoteTextures = category.textures.map {
                it.copy(
                    iconPath = "$remotePrefix${it.iconPath}",
                    textureUrl = it.textureUrl?.let { url -> "$remotePrefix$url" },
                    origin = Origin.REMOTE
                )
            }
            val assetCategory = categories[category.id]
            if (assetCategory == null) {
                categories[category.id] = category.copy(textures = remoteTextures)
            } else {
                val assetIds = assetCategory.textures.map { it.textureId }
                categories[category.id] = assetCategory.copy(textures = assetCategory.textures + remoteTextures.filter { it.textureId !in assetIds })
            }
        }

        return categories.values.toList()
    }
}
