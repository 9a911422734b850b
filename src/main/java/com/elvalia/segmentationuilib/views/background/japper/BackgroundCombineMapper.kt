/*
 * Merges the bundled asset background response and the remote one into a single response, then
 * reorders it to follow the remote listing. combine runs three steps in order. First,
 * combineBackgroundResponses labels the items, prefixes remote paths and merges the item lists per
 * category id. Second, a lookup from category id strings to background ids is read from the remote
 * model. Third, the categories, and then the items within each, are sorted by their position in
 * that lookup. Both input models are changed in place along the way.
 */
package com.elvalia.segmentationuilib.views.background.japper

import com.elvalia.japperlib.data.Status
import com.elvalia.japperlib.repository.mapper.CombineMapper
import com.elvalia.segmentationuilib.views.main.model.Origin

class BackgroundCombineMapper : CombineMapper<BackgroundResponse, BackgroundResponse> {

    override fun combine(
        assetModel: BackgroundResponse?,
        remoteModel: BackgroundResponse?,
        status: Status
    ): BackgroundResponse {
        val combinedData: BackgroundResponse =
            combineBackgroundResponses(assetModel, remoteModel)

        // The lookup is read after the merge has already given every remote category its merged
        // list, so for an id found in both sources it lists the asset items first.
        val categoryAndBackgroundLookup = createBackgroundCategoryAndBackgroundLookup(remoteModel)
        val reorderCategoriesPromoted =
            reorderCategoriesPromoted(combinedData, categoryAndBackgroundLookup)
        val reorderBackgroundsPromoted =
            reorderBackgroundsPromoted(reorderCategoriesPromoted, categoryAndBackgroundLookup)

        return reorderBackgroundsPromoted
    }

    private fun combineBackgroundResponses(
        assetBackgroundResponse: BackgroundResponse?,
        remoteBackgroundResponse: BackgroundResponse?
    ): BackgroundResponse {
        // Every asset item gets its category's id and hide flag and the ASSET origin; asset paths
        // get no prefix.
        assetBackgroundResponse?.categories?.let { categories ->
            for (category in categories) {
                category.backgrounds?.let { backgrounds ->
                    for (backgroundItem in backgrounds) {
                        backgroundItem.categoryId = category.id
                        backgroundItem.origin = Origin.ASSET
                        backgroundItem.hideAdjustmentView = category.hideAdjustmentView
                    }
                }
            }
        }

        remoteBackgroundResponse?.categories?.let { categories ->
            for (category in categories) {
                category.backgrounds?.let { backgrounds ->
                    for (backgroundItem in backgrounds) {
                        if (backgroundItem.origin != Origin.NONE) continue
                        backgroundItem.categoryId = category.id
                        backgroundItem.origin = Origin.REMOTE
                        backgroundItem.hideAdjustmentView = category.hideAdjustmentView

                        // The prefix is written into the remote model in place, so an item
                        // labelled before (remote, or an asset item merged in) is passed over.
                        backgroundItem.iconPath =
                            backgroundItem.iconPath?.let { "${remoteBackgroundResponse.urlPrefix}$it" }
                        // A null path stays null; otherwise the prefix goes in front, so prefix
                        // "bg/" and path "a.png" give "bg/a.png".
                        backgroundItem.backgroundUrl =
                            backgroundItem.backgroundUrl?.let { "${remoteBackgroundResponse.urlPrefix}$it" }
                    }
                }
            }
        }

        // mutableMapOf keeps insertion order, so asset category ids come first and remote-only ids
        // follow in remote order, which sets the order of the merged category list.
        val combinedMap = mutableMapOf<Int, List<BackgroundItem>>()

        assetBackgroundResponse?.categories?.let { categories ->
            for (category in categories) {
                val list = category.backgrounds ?: arrayListOf()
                combinedMap[category.id] = list
            }
        }

        remoteBackgroundResponse?.categories?.let { categories ->
            for (category in categories) {
                // For example, asset items [A, B] and remote items [B, C, A] in the same category
                // merge to [A, B, C].
                if (combinedMap.containsKey(category.id)) {
                    /** asset items stay first, remote items missing from the assets are appended **/
                    val assetList = combinedMap[category.id] ?: arrayListOf()
                    // An empty asset list for the id is replaced by the whole remote list, in
                    // remote order.
                    if (assetList.isEmpty()) {
                        combinedMap[category.id] = category.backgrounds ?: arrayListOf()
                    } else {
                        val notInAssetList = arrayListOf<BackgroundItem>()
                        val sortedRemoteList = arrayListOf<BackgroundItem>()

                        category.backgrounds?.let { backgrounds ->
                            for (remoteBackgroundItem in backgrounds) {
                                var isInAsset = false
                                for (assetBackgroundItem in assetList) {
                                    // Items match by backgroundId alone; two null ids count as a
                                    // match, so a remote item with no id is dropped if any asset
                                    // item also has none.
                                    if (remoteBackgroundItem.backgroundId == assetBackgroundItem.backgroundId) {
                                        isInAsset = true
                                    }
                                }

                                if (!isInAsset) {
                                    notInAssetList.add(remoteBackgroundItem)
                                }
                            }
                        }

                        combinedMap[category.id] = category.backgrounds ?: arrayListOf()
                        sortedRemoteList.addAll(assetList)
                        sortedRemoteList.addAll(notInAssetList)
                        combinedMap[category.id] = sortedRemoteList
                    }
                } else {
                    val list = category.backgrounds ?: arrayListOf()
                    combinedMap[category.id] = list
                }
            }
        }

        val categoryList = arrayListOf<BackgroundCategory>()

        // Asset categories are scanned before remote ones, so when both sources have the id the
        // remote object and its name, pro and hide flags win; within one list, a later duplicate
        // wins. The chosen object is then given the merged list.
        for (categoryId in combinedMap) {
            var category: BackgroundCategory? = null
            assetBackgroundResponse?.categories?.let { assetCategories ->
                for (assetCategory in assetCategories) {
                    if (assetCategory.id == categoryId.key) {
                        category = assetCategory
                    }
                }
            }

            remoteBackgroundResponse?.categories?.let { remoteCategories ->
                for (remoteCategory in remoteCategories) {
                    if (remoteCategory.id == categoryId.key) {
                        category = remoteCategory
                    }
                }
            }

            category?.let { existingCategory ->
                existingCategory.backgrounds = categoryId.value
                categoryList.add(existingCategory)
            }
        }

        // map is used only for its side effect: each item in a category whose pro is true is set
        // to pro, and a false or null category flag leaves the item flags as they are.
        categoryList.map { category ->
            if (category.pro == true) {
                category.backgrounds?.map { backgroundItem ->
                    backgroundItem.pro = true
                }
            }
        }

        return BackgroundResponse(0, "", categoryList)
    }

    private fun reorderCategoriesPromoted(
        backgroundResponse: BackgroundResponse,
        categoryAndBackgroundLookup: LinkedHashMap<String, List<String>>
    ): BackgroundResponse {
        val categories = backgroundResponse.categories ?: arrayListOf<BackgroundCategory>()

        val orderedCategoryKeys = arrayListOf<String>()
        for (categoryLookup in categoryAndBackgroundLookup.entries) {
            orderedCategoryKeys.add(categoryLookup.key)
        }

        // sortedBy is stable and indexOf returns -1 for ids not in the lookup, so asset-only
        // categories come first in their earlier order; for example, keys ["5", "2"] and ids [1,
        // 2, 5] give [1, 5, 2].
        val reorderedCategories = categories.sortedBy { category ->
            orderedCategoryKeys.indexOf(category.id.toString())
        }

        return BackgroundResponse(0, "", reorderedCategories)
    }

    private fun reorderBackgroundsPromoted(
        backgroundResponse: BackgroundResponse,
        categoryAndBackgroundLookup: LinkedHashMap<String, List<String>>
    ): BackgroundResponse {
        backgroundResponse.categories?.let { categories ->
            for (category in categories) {
                // A category missing from the lookup gets an empty list, so all of its items rank
                // -1 and keep their order; items with no id or not listed likewise move to the
                // front.
                val orderedCategoryKeys =
                    categoryAndBackgroundLookup[category.id.toString()] ?: arrayListOf()
                category.backgrounds =
                    category.backgrounds?.sortedBy { orderedCategoryKeys.indexOf(it.backgroundId) }
            }
        }

        return backgroundResponse
    }

    private fun createBackgroundCategoryAndBackgroundLookup(remoteBackgroundResponse: BackgroundResponse?): LinkedHashMap<String, List<String>> {
        // With no remote model the lookup is empty, and both reorder steps keep the merged order.
        return if (remoteBackgroundResponse == null) {
            linkedMapOf()
        } else {
            val categoryAndBackgroundLookup: LinkedHashMap<String, List<String>> = linkedMapOf()

            remoteBackgroundResponse.categories?.let { categories ->
                for (category in categories) {
                    val backgrounds = arrayListOf<String>()
                    category.backgrounds?.let { backgroundsList ->
                        for (backgroundItem in backgroundsList) {
                            backgroundItem.backgroundId?.let { backgroundId ->
                                backgrounds.add(backgroundId)
                            }
                        }
                    }
                    // Keys are category ids as strings, which the reorder steps match through
                    // toString; items with no id are skipped, and a repeated category id keeps its
                    // first position but takes the last list.
                    categoryAndBackgroundLookup[category.id.toString()] = backgrounds
                }
            }

            categoryAndBackgroundLookup
        }
    }
}
