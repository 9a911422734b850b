/*
 * Supplies one shared default texture model with position -1 and an empty none-texture view state.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture

import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.NoneTextureItemViewState

object TextureModelProvider {
    val DEFAULT = TextureModel(-1, NoneTextureItemViewState.empty())
}
