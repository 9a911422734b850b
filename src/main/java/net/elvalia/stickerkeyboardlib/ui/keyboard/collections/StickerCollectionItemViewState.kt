/*
 * Pairs a sticker with the preview size used to render it in a collection list item.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections

import com.elvalia.stickerlibdata.data.Sticker
import net.elvalia.stickerkeyboardlib.util.binding.ImagePreviewSize

data class StickerCollectionItemViewState(
    val sticker: Sticker,
    val imagePreviewSize: ImagePreviewSize
)
