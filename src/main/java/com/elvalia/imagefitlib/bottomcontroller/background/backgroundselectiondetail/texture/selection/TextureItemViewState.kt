package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection

import android.view.View
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.backgroundloader.TextureLoadResult
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.model.Origin
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.model.TextureDataModel

/**
 * One item of the texture list. Selection and load result change in place as the user picks
 * textures.
 */
sealed class TextureItemViewState(
    open val textureDataModel: TextureDataModel,
    open var isSelected: Boolean
) {
    val selectedModeVisibility: Int
        get() = if (isSelected) View.VISIBLE else View.GONE
}

/**
 * A texture image; a remote one shows its download progress, then an error icon if it failed.
 */
class ImageTextureItemViewState(
    override val textureDataModel: TextureDataModel,
    override var isSelected: Boolean,
    var textureLoadResult: TextureLoadResult?,
    private val textureItemViewConfiguration: TextureItemViewConfiguration
) : TextureItemViewState(textureDataModel, isSelected) {

    val origin: Origin
        get() = textureDataModel.origin

    val loadingVisibility: Int
        get() = if (textureLoadResult?.isLoading == true) View.VISIBLE else View.GONE

    val errorIconVisibility: Int
        get() = if (textureLoadResult?.isError == true) View.VISIBLE else View.GONE

    val loadingText: String
        get() = "${(textureLoadResult?.progress ?: 0f).toInt()}%"

    val errorIconDrawable: Int
        get() = textureItemViewConfiguration.failedIconRes

    val tintColor: Int
        get() = textureItemViewConfiguration.iconTint

    val premiumVisibility: Int
        get() = if (textureDataModel.texture.isPremium) View.VISIBLE else View.GONE
}

/**
 * The first item, which takes the texture away.
 */
class NoneTextureItemViewState(
    override val textureDataModel: TextureDataModel,
    override var isSelected: Boolean
) : TextureItemViewState(textureDataModel, isSelected) {

    companion object {
        fun empty() = NoneTextureItemViewState(TextureDataModel.empty(), false)
    }
}
