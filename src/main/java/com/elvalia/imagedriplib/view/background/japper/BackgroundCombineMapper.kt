/*
 * Merges the bundled asset background catalog with the remote one into a flat item list plus the
 * list index where each category starts. combine copies both inputs and records the remote
 * category and item order. It then merges by category id, reorders categories and items to follow
 * that remote order, and flattens the result. Asset items win over remote ones with the same
 * backgroundId, remote URLs get the remote prefix, and each item is tagged with its origin and its
 * START, CENTER or END position.
 */
package com.elvalia.imagedriplib.view.background.japper

import com.elvalia.imagedriplib.view.background.model.BackgroundDataModel
import com.elvalia.imagedriplib.view.background.model.BackgroundDataWrapper
import com.elvalia.imagedriplib.view.main.model.Origin
import com.elvalia.japperlib.data.Status
import com.elvalia.japperlib.repository.mapper.CombineMapper

class BackgroundCombineMapper : CombineMapper<BackgroundResponse, BackgroundDataWrapper> {
    override fun combine(
        assetModel: BackgroundResponse?,
        remoteModel: BackgroundResponse?,
        status: Status
    ): BackgroundDataWrapper {
        // Each step mutates and reuses the BackgroundItem and BackgroundCategory objects, so it
        // works on copies: Japper may combine the same parsed inputs more than once.
        val assetCopy = assetModel?.copyDeep()
        val remoteCopy = remoteModel?.copyDeep()
        // The lookup is taken before combining, which replaces the remote categories' lists.
        val categoryAndBackgroundLookup = createBackgroundCategoryAndBackgroundLookup(remoteCopy)

        val combinedResponse = combineBackgroundResponses(assetCopy, remoteCopy)

        val reorderedCategoriesResponse =
            reorderCategoriesPromoted(combinedResponse, categoryAndBackgroundLookup)
        val reorderedBackgroundChannelsResponse =
            reorderBackgroundsPromoted(reorderedCategoriesResponse, categoryAndBackgroundLookup)

        return getBackgroundDataWrapper(reorderedBackgroundChannelsResponse)
    }

    /**
     * Copies the response, each category and each item into new lists, so the origin, URL and
     * backgrounds reassignments below touch only the copies.
     */
    private fun BackgroundResponse.copyDeep() =
        copy(categories = categories?.map { category -> category.copy(backgrounds = category.backgrounds?.map { it.copy() }) })

    private fun combineBackgroundResponses(
        assetModel: BackgroundResponse?,
        remoteModel: BackgroundResponse?
    ): BackgroundResponse {
        // Origin is tagged before merging, so each item keeps the source it was read from after
        // the lists are mixed.
        assetModel?.categories?.forEach { categoryModel ->
            categoryModel.backgrounds?.forEach { backgroundItem ->
                backgroundItem.origin = Origin.ASSET
            }
        }

        remoteModel?.categories?.forEach { categoryModel ->
            categoryModel.backgrounds?.forEach { backgroundItem ->
                backgroundItem.origin = Origin.REMOTE
                // Remote paths get the response's urlPrefix prepended: prefix P and path a.jpg
                // give Pa.jpg. A null path stays null.
                backgroundItem.backgroundUrl =
                    backgroundItem.backgroundUrl?.let { remoteModel.urlPrefix + it }
                backgroundItem.iconPath =
                    backgroundItem.iconPath?.let { remoteModel.urlPrefix + it }
            }
        }

        // mutableMapOf keeps insertion order, so asset category ids come first in asset order,
        // followed by remote-only ids. Overwriting an existing key keeps its place, and a repeated
        // id within one source keeps the last list.
        val categoryIdAndBackgroundsMap = mutableMapOf<Int, List<BackgroundItem>>()

        assetModel?.categories?.forEach { categoryModel ->
            categoryIdAndBackgroundsMap[categoryModel.id] = categoryModel.backgrounds ?: ArrayList()
        }

        remoteModel?.categories?.forEach { categoryModel ->
            if (categoryIdAndBackgroundsMap.containsKey(categoryModel.id)) {
                val backgrounds = categoryIdAndBackgroundsMap[categoryModel.id] ?: ArrayList()

                // An asset category with no items takes the remote list whole, with no
                // de-duplication.
                if (backgrounds.isEmpty()) {
                    categoryIdAndBackgroundsMap[categoryModel.id] =
                        categoryModel.backgrounds ?: ArrayList()
                } else {
                    val backgroundsToInsert = ArrayList<BackgroundItem>()

                    val currentBackgrounds = ArrayList<BackgroundItem>()

                    // Drops each remote item whose backgroundId equals that of any asset item, so
                    // the asset copy wins; two null ids count as equal.
                    categoryModel.backgrounds?.forEach { backgroundItem ->

                        var shouldAddThisBackground = true
                        backgrounds.forEach { currentBackground ->
                            if (backgroundItem.backgroundId == currentBackground.backgroundId) {
                                shouldAddThisBackground = false
                            }
                        }

                        if (shouldAddThisBackground) {
                            backgroundsToInsert.add(backgroundItem)
                        }
                    }

                    categoryIdAndBackgroundsMap[categoryModel.id] =
                        categoryModel.backgrounds ?: ArrayList()

                    // The result is the asset items in their order followed by the new remote
                    // ones: asset [a, b] and remote [b, c] give [a, b, c], with b keeping ASSET
                    // origin.
                    currentBackgrounds.addAll(backgrounds)
                    currentBackgrounds.addAll(backgroundsToInsert)
                    categoryIdAndBackgroundsMap[categoryModel.id] = currentBackgrounds
                }
            } else {
                categoryIdAndBackgroundsMap[categoryModel.id] =
                    categoryModel.backgrounds ?: ArrayList()
            }
        }

        val categories = ArrayList<BackgroundCategory>()
        categoryIdAndBackgroundsMap.entries.forEach {
            val categoryId = it.key
            var combinedCategory: BackgroundCategory? = null

            // For each merged id, the category object is the last matching remote one, or the last
            // matching asset one when remote has none. Its list is then replaced by the merged
            // list.
            assetModel?.categories?.forEach { categoryModel ->
                if (categoryModel.id == categoryId) {
                    combinedCategory = categoryModel
                }
            }

            remoteModel?.categories?.forEach { categoryModel ->
                if (categoryModel.id == categoryId) {
                    combinedCategory = categoryModel
                }
            }

            if (combinedCategory != null) {
                combinedCategory!!.backgrounds = it.value
                categories.add(combinedCategory!!)
            }
        }

        // The urlPrefix is left empty because the remote URLs already carry it.
        return BackgroundResponse("", categories)
    }

    private fun reorderCategoriesPromoted(
        backgroundResponse: BackgroundResponse,
        categoryAndBackgroundLookup: MutableMap<String, MutableList<String>>
    ): BackgroundResponse {
        val categories = backgroundResponse.categories ?: ArrayList()

        val categoryIds: MutableList<String> = mutableListOf()
        categoryAndBackgroundLookup.entries.forEach {
            categoryIds.add(it.key)
        }

        // Categories are ordered by their position in the remote lookup. Ids absent from remote
        // get -1 and sort first, and the stable sort keeps ties in merged order: lookup keys [3,
        // 1] and ids [1, 2, 3] give [2, 3, 1].
        return BackgroundResponse(
            "",
            categories.sortedBy { categoryIds.indexOf(it.id.toString()) }
        )
    }

    private fun reorderBackgroundsPromoted(
        backgroundResponse: BackgroundResponse,
        categoryAndBackgroundLookup: MutableMap<String, MutableList<String>>
    ): BackgroundResponse {
        backgroundResponse.categories?.forEach { backgroundCategory ->
            val backgroundPromotes =
                categoryAndBackgroundLookup.get(backgroundCategory.id.toString()) ?: ArrayList()
            // The same rule applies inside each category. Items missing from the remote list move
            // to the front, and a category unknown to remote keeps its merged order. Categories
            // are modified in place.
            backgroundCategory.backgrounds =
                backgroundCategory.backgrounds?.sortedBy {
                    backgroundPromotes.indexOf(it.backgroundId)
                }
        }

        return backgroundResponse
    }

    private fun getBackgroundDataWrapper(
        backgroundResponse: BackgroundResponse,
    ): BackgroundDataWrapper {
        val backgroundDataModelList = ArrayList<BackgroundDataModel>()
        val backgroundCategoryStartIndices = ArrayList<Int>()

        // Start indices begin at 1 and grow by each category's size: sizes 3 and 2 give [1, 4]. A
        // category without items still records a start, equal to the next one's.
        var categoryStartIndex = 1

        backgroundResponse.categories?.forEach { backgroundCategory ->

            val categorySize = backgroundCategory.backgrounds?.size ?: 0

            backgroundCategory.backgrounds?.forEachIndexed { index, backgroundItem ->
                backgroundItem.itemType = when (index) {
                    0 -> BackgroundItemType.START
                    categorySize - 1 -> BackgroundItemType.END
                    else -> BackgroundItemType.CENTER
                }
                backgroundDataModelList.add(
                    BackgroundDataModel(
                        backgroundItem,
                        backgroundItem.origin
                    )
                )
            }

            backgroundCategoryStartIndices.add(categoryStartIndex)
            categoryStartIndex += backgroundCategory.backgrounds?.size ?: 0
        }

        return BackgroundDataWrapper(
            backgroundDataModelList,
            backgroundCategoryStartIndices
        )
    }

    private fun createBackgroundCategoryAndBackgroundLookup(remoteModel: BackgroundResponse?): MutableMap<String, MutableList<String>> {
        // Without a remote response the lookup is empty, so both reorder steps leave the merged
        // order unchanged.
        if (remoteModel == null) return mutableMapOf()

        val resultMap = mutableMapOf<String, MutableList<String>>()

        // Maps each remote category id, as a string, to its item ids in remote order. Items with a
        // null id are skipped, and a repeated category id keeps the last list.
        remoteModel.categories?.forEach { category ->
            val backgroundIds = mutableListOf<String>()

            category.backgrounds?.forEach { background ->
                background.backgroundId?.let { backgroundId ->
                    backgroundIds.add(backgroundId)
                }
            }

            resultMap[category.id.toString()] = backgroundIds
        }

        return resultMap
    }

}
