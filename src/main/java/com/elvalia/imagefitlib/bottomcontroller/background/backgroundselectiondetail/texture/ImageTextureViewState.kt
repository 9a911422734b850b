package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture

import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper.TextureCategory
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureItemViewState

/**
 * The texture list: the none item, then every category's textures in a row; the tab of category i
 * scrolls to categoryStartIndexes[i].
 */
data class ImageTextureViewState(
    val categories: List<TextureCategory>,
    val itemViewStates: List<TextureItemViewState>,
    val categoryStartIndexes: List<Int>
)
