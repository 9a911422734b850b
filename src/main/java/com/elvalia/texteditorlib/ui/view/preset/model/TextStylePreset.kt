package com.elvalia.texteditorlib.ui.view.preset.model

import androidx.annotation.DrawableRes

import com.elvalia.texteditorlib.ui.data.model.TextStyleData

/**
 * Represents the text preset (also referred as style), which is a group of [TextStyleData]
 */
data class TextStylePreset(
    /**
     * Id of the style
     */
    val textStylePresetId: String,

    /**
     * Drawable resource used as the preview of the style
     */
    @DrawableRes val textStylePresetPreview: Int,

    /**
     * Text style data of the style
     */
    val textStyleData: TextStyleData
)
