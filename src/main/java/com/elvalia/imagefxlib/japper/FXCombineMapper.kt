package com.elvalia.imagefxlib.japper

import com.elvalia.imagefxlib.model.FXCategoryDataInfo
import com.elvalia.imagefxlib.model.FXDataModel
import com.elvalia.imagefxlib.model.FXDataWrapper
import com.elvalia.imagefxlib.model.Origin
import com.elvalia.japperlib.data.Status
import com.elvalia.japperlib.repository.mapper.CombineMapper

internal class FXCombineMapper : CombineMapper<FXResponse, FXDataWrapper> {

    /**
     * The status is ignored; the result depends only on the two models.
     */
    override fun combine(assetModel: FXResponse?, remoteModel: FXResponse?, status: Status): FXDataWrapper {
        return getFXDataWrapper(combineFXResponses(assetModel, remoteModel))
    }

    /**
     * Mutates the items of both inputs in place. The combiner calls it again with the same remote
     * model whenever the asset side emits, so remote paths get the prefix only once.
     */
    private fun combineFXResponses(assetModel: FXResponse?, remoteModel: FXResponse?): FXResponse {

        //Add origin info for asset items
        assetModel?.categories?.forEach { category ->
            category.fxs?.forEach { item ->
                item.origin = Origin.ASSET
            }
        }


        //Add origin info for remote items and set full path to image and url
        remoteModel?.categories?.forEach { category ->
            category.fxs?.forEach { item ->
                if (item.origin == Origin.REMOTE) return@forEach
                item.origin = Origin.REMOTE
                // A null path stays null.
                item.iconPath = item.iconPath?.let { remoteModel.urlPrefix + it }
                item.fxUrl = item.fxUrl?.let { remoteModel.urlPrefix + it }
            }
        }


        // Keyed by category id. mutableMapOf keeps insertion order, so asset categories come
        // first, then categories found only in the remote model.
        val combineMap = mutableMapOf<Int, List<FXItem>>()

        //Add assets fxs
        assetModel?.categories?.forEach { category ->
            combineMap[category.id] = category.fxs ?: arrayListOf()
        }

        //Combine assets and remotes
        remoteModel?.categories?.forEach { category ->
            val key = category.id
            if (combineMap.containsKey(key)) {


                val assetList = combineMap[key] ?: arrayListOf()
                // A category present in assets but with no items takes the remote list as is.
                if (assetList.isEmpty()) {
                    combineMap[key] = category.fxs ?: arrayListOf()
                    return@forEach
                }


                val notSavedAssetItems = arrayListOf<FXItem>()
                val combineFXItems = arrayListOf<FXItem>()

                category.fxs?.forEach { remoteItem ->
                    var itemIsNew = false
                    // The flag is set when the remote id already appears among the asset items.
                    // Such remote items are dropped, so the asset copy is kept.
                    assetList.forEach { assetItem ->
                        if (remoteItem.fxId == assetItem.fxId) itemIsNew = true
                    }
                    if (!itemIsNew) notSavedAssetItems.add(remoteItem)
                }


                combineMap[key] = category.fxs ?: arrayListOf()
                combineFXItems.addAll(assetList)
                // Asset items come first, then remote-only items. For example, assets [a, b] and
                // remote [b, c] give [a, b, c].
                combineFXItems.addAll(notSavedAssetItems)

                combineMap[category.id] = combineFXItems

            } else {
                combineMap[key] = category.fxs ?: arrayListOf()
            }
        }

        //Add category model
        val mutableFXCategoryList = mutableListOf<FXCategory>()
        combineMap.entries.forEach { entry ->

            //Enter properties asset model first.
            var combineCategory: FXCategory? = null
            assetModel?.categories?.forEach { category ->
                if (category.id == entry.key) {
                    combineCategory = category
                }
            }

            //If they exist in remote model override previous model.
            remoteModel?.categories?.forEach { category ->
                if (category.id == entry.key) {
                    // Remote category metadata (name, titles) overrides the asset one.
                    combineCategory = category
                }
            }

            //Add result model
            if (combineCategory != null) {
                // A copy takes the combined list, so the input category keeps its own.
                mutableFXCategoryList.add(combineCategory!!.copy(fxs = entry.value))
            }
        }

        // The prefix is empty because the remote paths already hold it.
        return FXResponse("", mutableFXCategoryList)
    }

    private fun getFXDataWrapper(response: FXResponse): FXDataWrapper {

        val fxList = ArrayList<FXDataModel>()
        val listStartIndices = mutableListOf<Int>()
        val listCategories = mutableListOf<FXCategoryDataInfo>()
        // Indices start at 1. For example, categories of sizes 3 and 2 give start indices [1, 4].
        // A null list counts as 0.
        var startIndex = 1

        response.categories?.forEach { model ->
            model.fxs?.forEach { fx ->
                fxList.add(FXDataModel(fx, fx.origin))
            }

            listCategories.add(FXCategoryDataInfo(model.fxCategoryTitleTranslates, model.name, model.id))
            listStartIndices.add(startIndex)
            startIndex += model.fxs?.size ?: 0
        }

        return FXDataWrapper(fxList, listCategories, listStartIndices)
    }

}
