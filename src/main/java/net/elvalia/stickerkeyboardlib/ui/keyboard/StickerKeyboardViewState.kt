/*
 * Builds keyboard tab items from a category resource and a list of category ids that should show a
 * new badge. Tabs and collection ids are produced only when the resource status is SUCCESS, while
 * LOADING and ERROR yield empty lists.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard

import com.elvalia.android_core.data.Resource
import com.elvalia.android_core.data.Status
import com.elvalia.stickerlibdata.data.StickerCategory
import net.elvalia.stickerkeyboardlib.ui.keyboard.tab.StickerKeyboardCategoryTabItem

data class StickerKeyboardViewState(
    private val remoteStickerCategoryResource: Resource<List<StickerCategory>>,
    private var newBadgeCategories: List<String>
) {

    /**
     * Recomputed on every read; a category gets the badge when its categoryId is in
     * newBadgeCategories.
     */
    val tabs: List<StickerKeyboardCategoryTabItem>
        get() = when (remoteStickerCategoryResource.status) {
            Status.LOADING -> mutableListOf()
            Status.ERROR -> mutableListOf()
            Status.SUCCESS -> {
                val tabs = mutableListOf<StickerKeyboardCategoryTabItem>()
                // A SUCCESS resource is expected to carry non-null data.
                for (category in remoteStickerCategoryResource.data!!) {
                    val isNew = newBadgeCategories.contains(category.categoryId)
                    tabs.add(
                        StickerKeyboardCategoryTabItem(
                            category,
                            isNew
                        )
                    )
                }
                tabs
            }
        }

    fun getCollectionIds(categoryIndex: Int): ArrayList<Int> {
        // Tabs is empty unless the status is SUCCESS, so categoryIndex must fall within a loaded
        // list.
        val category = tabs[categoryIndex]
        return when (remoteStickerCategoryResource.status) {
            Status.LOADING -> arrayListOf()
            Status.ERROR -> arrayListOf()
            Status.SUCCESS -> {
                category.stickerCategory.collectionMetadataList.mapTo(ArrayList()) {
                    it.collectionId
                }
            }
        }
    }

    fun isTabsEmpty(): Boolean {
        // Null data counts as empty.
        return remoteStickerCategoryResource.data?.isEmpty()
            ?: true
    }
}
