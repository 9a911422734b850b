package com.elvalia.texteditorlib.ui.data.model.shadow

import com.elvalia.texteditorlib.sticker.shader.ShaderData

/**
 * The shadow of a text: its colour (null: no shadow), blur and opacity (0 to 100) and its offset
 * (-50 to 50, in hundredths of the text size).
 */
data class TextStyleShadowData(
    val textStyleShadowColorData: TextStyleShadowColorData? = null,
    val blur: Int = 10,
    val opacity: Int = 100,
    val positionX: Int = 5,
    val positionY: Int = 5
)

data class TextStyleShadowColorData(val shaderData: ShaderData)
