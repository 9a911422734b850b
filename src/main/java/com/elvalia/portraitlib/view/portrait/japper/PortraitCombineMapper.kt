package com.elvalia.portraitlib.view.portrait.japper

import com.elvalia.common_libs.CommonLibrary
import com.elvalia.japperlib.data.Status
import com.elvalia.japperlib.repository.mapper.CombineMapper

/**
 * Asset items come first, as asset URIs; then the remote items that the assets lack, as URLs on
 * the CDN base followed by urlPrefix.
 */
class PortraitCombineMapper : CombineMapper<PortraitResponse, List<PortraitItem>> {

    override fun combine(assetModel: PortraitResponse?, remoteModel: PortraitResponse?, status: Status): List<PortraitItem> {
        val assetPrefix = "$ASSET_URI${assetModel?.urlPrefix.orEmpty()}"
        val assetItems = assetModel?.items.orEmpty().map {
            PortraitItem(it.id, "$assetPrefix${it.iconUrl}", "$assetPrefix${it.url}")
        }
        val remotePrefix = "${CommonLibrary.getCdnBaseUrl()}${remoteModel?.urlPrefix.orEmpty()}"
        val assetIds = assetItems.map { it.id }
        val remoteItems = remoteModel?.items.orEmpty().filter { it.id !in assetIds }.map {
            PortraitItem(it.id, "$remotePrefix${it.iconUrl}", "$remotePrefix${it.url}")
        }
        return assetItems + remoteItems
    }

    companion object {
        const val ASSET_URI = "file:///android_asset/"
    }
}
