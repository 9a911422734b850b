/*
 * Pairs a selected list position with that row's texture view state, and reads emptiness and
 * premium status from the view state's data model.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture

import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.BackgroundModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureItemViewState

class TextureModel(val selectedPosition : Int,
                   val textureItemViewState : TextureItemViewState) : BackgroundModel {

    fun isNone() = textureItemViewState.textureDataModel.isEmpty()

    fun isPro() = textureItemViewState.textureDataModel.texture.isPremium
}
