package com.elvalia.doubleexposurelib.japper

import com.elvalia.doubleexposurelib.model.MaskCategoryDataInfo
import com.elvalia.doubleexposurelib.model.MaskDataModel
import com.elvalia.doubleexposurelib.model.MaskDataWrapper
import com.elvalia.doubleexposurelib.model.Origin
import com.elvalia.japperlib.data.Status
import com.elvalia.japperlib.repository.mapper.CombineMapper

/**
 * Combines the asset and remote [MaskResponse]s.
 *
 * Every item is tagged with its origin (asset/remote) and remote URLs are
 * prefixed with the remote url prefix. Categories are merged by id; remote
 * items whose mask id already exists in the asset category are dropped, and
 * a remote category's metadata takes precedence over the asset one.
 *
 * The merged categories are then flattened into a [MaskDataWrapper] with
 * per-category start indexes.
 */
class MaskCombineMapper : CombineMapper<MaskResponse, MaskDataWrapper> {

    override fun combine(
        assetModel: MaskResponse?,
        remoteModel: MaskResponse?,
        status: Status
    ): MaskDataWrapper {
        val merged = combineMaskResponses(assetModel, remoteModel)
        return getMaskDataWrapper(merged)
    }

    private fun combineMaskResponses(
        assetModel: MaskResponse?,
        remoteModel: MaskResponse?
    ): MaskResponse {
        // Items are changed in place, and the combiner passes the same remote response again
        // whenever the asset side emits: its URLs get the prefix only once.
        assetModel?.categories?.forEach { category ->
            category.masks?.forEach { it.origin = Origin.ASSET }
        }

        remoteModel?.categories?.forEach { category ->
            category.masks?.forEach {
                if (it.origin == Origin.REMOTE) return@forEach
                if (isAssetItem(assetModel, it)) return@forEach
                it.origin = Origin.REMOTE
                // The prefix is prepended to each url the item carries, so remote URLs in the feed
                // are relative to urlPrefix.
                it.iconUrl = it.iconUrl?.let { url -> remoteModel.urlPrefix + url }
                it.downloadUrl = it.downloadUrl?.let { url -> remoteModel.urlPrefix + url }
            }
        }

        // mutableMapOf keeps insertion order, so asset categories come first in asset order,
        // followed by remote-only categories.
        val dictionary = mutableMapOf<Int, List<MaskItem>>()

        assetModel?.categories?.forEach { category ->
            dictionary[category.id] = category.masks ?: ArrayList()
        }

        remoteModel?.categories?.forEach { category ->
            val isContain = dictionary.containsKey(category.id)
            if (isContain) {
                val assetList = dictionary[category.id] ?: ArrayList()
                // An asset category with no masks takes the remote list unchanged.
                if (assetList.isNullOrEmpty()) {
                    dictionary[category.id] = category.masks ?: ArrayList()
                } else {
                    val filteredList = ArrayList<MaskItem>()
                    val combinedList = ArrayList<MaskItem>()

                    category.masks?.forEach { remoteMaskItem ->
                        var isAvailable = false
                        assetList.forEach { assetListMaskItem ->
                            if (remoteMaskItem.maskId == assetListMaskItem.maskId)
                                isAvailable = true
                        }
                        if (!isAvailable)
                            filteredList.add(remoteMaskItem)
                    }

                    dictionary[category.id] = category.masks ?: ArrayList()
                    // Asset items keep their positions, and new remote items are appended after
                    // them.
                    combinedList.addAll(assetList)
                    combinedList.addAll(filteredList)
                    dictionary[category.id] = combinedList
                }
            } else {
                dictionary[category.id] = category.masks ?: ArrayList()
            }
        }

        val maskCategories = ArrayList<MaskCategory>()
        dictionary.keys.forEach { key ->
            val assetCategory = assetModel?.categories?.findLast { it.id == key }
            val remoteCategory = remoteModel?.categories?.findLast { it.id == key }
            val maskCategory = when {
                // The remote category object itself is reused, and its masks are replaced with the
                // merged list.
                remoteCategory != null -> remoteCategory
                assetCategory != null -> assetCategory
                else -> null
            }
            maskCategory?.let {
                it.masks = dictionary[key]
                maskCategories.add(it)
            }
        }

        // The prefix is empty because remote URLs were already prefixed above.
        return MaskResponse("", maskCategories)
    }

    private fun isAssetItem(assetModel: MaskResponse?, item: MaskItem): Boolean =
        assetModel?.categories?.any { category -> category.masks?.any { it === item } == true } == true

    private fun getMaskDataWrapper(maskResponse: MaskResponse): MaskDataWrapper {
        val list = ArrayList<MaskDataModel>()
        val startIndexList = ArrayList<Int>()
        val categoryList = ArrayList<MaskCategoryDataInfo>()

        maskResponse.categories?.let { categories ->
            var lastStartIndex = 1
            for (item in categories) {
                item.masks?.forEach {
                    val point = MaskDataModel(maskItem = it, origin = it.origin)
                    list.add(point)
                }
                categoryList.add(
                    MaskCategoryDataInfo(
                        maskCategoryTitleTranslates = item.maskCategoryTitleTranslates,
                        name = item.name,
                        id = item.id
                    )
                )
                // A category with null masks still gets an entry, and it advances the index by 0.
                startIndexList.add(lastStartIndex)
                lastStartIndex += item.masks?.size ?: 0
            }
        }
        return MaskDataWrapper(
            maskModelList = list,
            maskCategoryInfoList = categoryList,
            startIndexList = startIndexList
        )
    }
}
