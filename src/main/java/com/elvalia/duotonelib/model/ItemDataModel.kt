package com.elvalia.duotonelib.model

import android.graphics.ColorFilter
import com.elvalia.duotonelib.japper.BackgroundData
import com.elvalia.duotonelib.japper.LayerData

/**
 * A duotone item as the screen uses it: [colorFilter] turns the person into the item's two
 * colours; the layer paths are asset paths for [Origin.ASSET] and URLs for [Origin.REMOTE].
 */
data class ItemDataModel(
    val id: String,
    val iconUrl: String,
    val backgroundData: BackgroundData,
    val colorFilter: ColorFilter,
    val layerData: LayerData,
    val origin: Origin
)
