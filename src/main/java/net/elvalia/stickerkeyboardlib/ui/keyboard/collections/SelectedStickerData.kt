/*
 * Identifies a chosen sticker with the category and collection it came from.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections

import com.elvalia.stickerlibdata.data.Sticker

data class SelectedStickerData(
    val categoryId: String,
    val collectionId: Int,
    val sticker: Sticker
)
