/*
 * Turns a list of collection resources into one flat list of mixed display items. createItem
 * checks the runtime type of each resource's data and chooses the items for it: a header followed
 * by the stickers, or a single downloading, fetching or not-downloaded item, or nothing at all.
 * createHeader builds the title. Database entities get a localized name, and asset collections get
 * their name from a string resource. getStickers joins the results for each resource in input
 * order.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections

import android.content.Context

import com.elvalia.android_core.data.Resource
import com.elvalia.stickerlibdata.CollectionNotDownloadedItem
import com.elvalia.stickerlibdata.data.StickerCollection
import com.elvalia.stickerlibdata.data.asset.model.AssetStickerCollection
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity
import com.elvalia.stickerlibdata.repository.collection.FetchingStickerCollection
import com.elvalia.stickerlibdata.repository.collection.downloading.DownloadingStickerCollection

import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionDownloadingItem
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionFetchingItem
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionHeader
import net.elvalia.stickerkeyboardlib.util.binding.ImagePreviewSize
import net.elvalia.stickerkeyboardlib.util.locale.LanguageProvider

data class StickerCollectionViewState(
    val stickerCollectionsResource: List<Resource<StickerCollection>>,
    val newCollectionIds: List<Int>,
    val stickerPreviewSize: ImagePreviewSize
) {
    /**
     * The output keeps the input order. For example, two downloaded collections with three
     * stickers each and valid headers give eight items: header, three stickers, header, three
     * stickers. The context is used for the language lookup and for string resources.
     */
    fun getStickers(context: Context): List<Any> {
        return mutableListOf<Any>().apply {
            stickerCollectionsResource.forEach { res ->
                addAll(createItem(context, res))
            }
        }
    }

    private fun createItem(context: Context, collectionResource: Resource<StickerCollection>): List<Any> {
        // Data that is null or of any other type falls through to the else branch and adds
        // nothing.
        return when (collectionResource.data) {
            is AssetStickerCollection -> {
                mutableListOf<Any>().apply {
                    val collectionHeader = createHeader(context, collectionResource.data as AssetStickerCollection)
                    // The header is added only when isValidHeader is true, so stickers can be
                    // shown without a header.
                    if (collectionHeader.isValidHeader) add(collectionHeader)
                    addAll((collectionResource.data as AssetStickerCollection).stickerList)
                }
            }

            is DownloadingStickerCollection -> {
                val collectionDownloadingItem = CollectionDownloadingItem(collectionResource.data as DownloadingStickerCollection)
                listOf(collectionDownloadingItem)
            }

            is FetchingStickerCollection -> {
                val collectionFetchingItem = CollectionFetchingItem(collectionResource.data as FetchingStickerCollection)
                listOf(collectionFetchingItem)
            }

            is StickerCollectionEntity -> {
                val data = (collectionResource.data as StickerCollectionEntity)
                // An entity whose stickers are not downloaded shows only a single not-downloaded
                // item, with no header and no stickers.
                if (data.isStickersDownloaded) {
                    mutableListOf<Any>().apply {
                        val collectionHeader = createHeader(context, data)
                        if (collectionHeader.isValidHeader) add(collectionHeader)
                        addAll(data.collectionStickers)
                    }
                } else {
                    val collectionNotDownloadedItem = CollectionNotDownloadedItem(data)
                    listOf(collectionNotDownloadedItem)
                }
            }

            else -> {
                listOf()
            }
        }
    }

    private fun createHeader(context: Context, collection: StickerCollection): CollectionHeader {
        return when (collection) {
            is StickerCollectionEntity -> {

                val languageCode = LanguageProvider.getLanguageCode(context)
                var localizedName = (collection).collectionName
                // The loop does not stop at the first match, so the last matching locale entry
                // wins. If nothing matches, collectionName is kept. Example: code "en" with a
                // locale entry lang "EN" named "Cats" gives "Cats".
                for (localeName in collection.localeNames) {
                    if (localeName.lang.equals(languageCode, ignoreCase = true)) {
                        localizedName = localeName.collectionName
                    }
                }

                CollectionHeader(localizedName, false, (collection).isPremium)
            }
            is AssetStickerCollection -> {
                // A categoryTitleResId of -1 means there is no name resource, so the title is empty
                // and getString is never called with it.
                CollectionHeader(if (collection.categoryTitleResId == -1) "" else context.getString(collection.categoryTitleResId), false, collection.isPremium)
            }
            else -> {
                // Any other collection type gets CollectionHeader.empty(). createItem checks
                // isValidHeader before adding a header.
                CollectionHeader.empty()
            }
        }
    }
}
