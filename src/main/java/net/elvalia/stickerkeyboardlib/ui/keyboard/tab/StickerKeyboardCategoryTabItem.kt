/*
 * Exposes a category's name and shows the new badge only when isNew is set, hiding it with GONE
 * otherwise.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.tab

import android.view.View
import com.elvalia.stickerlibdata.data.StickerCategory

/**
 * A category tab of the keyboard.
 */
data class StickerKeyboardCategoryTabItem(
    val stickerCategory: StickerCategory,
    val isNew: Boolean
) {

    fun getTabName(): String = stickerCategory.categoryName

    fun getNewBadgeVisibility(): Int = if (isNew) View.VISIBLE else View.GONE
}
