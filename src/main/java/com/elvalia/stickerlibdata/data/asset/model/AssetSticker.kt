/*
 * A built-in sticker, identified by the drawable resource of its image.
 */
package com.elvalia.stickerlibdata.data.asset.model

import androidx.annotation.DrawableRes
import com.elvalia.stickerlibdata.data.Sticker

data class AssetSticker(@DrawableRes val assetDrawableResId: Int) : Sticker()
