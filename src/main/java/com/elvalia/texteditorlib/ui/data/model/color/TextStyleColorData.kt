package com.elvalia.texteditorlib.ui.data.model.color

import com.elvalia.fontslib.model.AvailableType
import com.elvalia.texteditorlib.sticker.shader.ShaderData

/**
 * The three colours of a text: fill, stroke and background. A null shader means none.
 */
data class TextStyleColorData(
    val textStyleColorFontData: TextStyleColorFontData = TextStyleColorFontData(ShaderData.Color(listOf("#ffffff", "#ffffff"))),
    val textStyleColorStrokeData: TextStyleColorStrokeData = TextStyleColorStrokeData(null),
    val textStyleColorBackgroundData: TextStyleColorBackgroundData = TextStyleColorBackgroundData(null)
)

data class TextStyleColorFontData(
    val shaderData: ShaderData?,
    val availableType: AvailableType = AvailableType.FREE
)

data class TextStyleColorStrokeData(
    val shaderData: ShaderData?,
    val availableType: AvailableType = AvailableType.FREE
)

/**
 * @param opacity Opacity of the background box, 0 to 100.
 */
data class TextStyleColorBackgroundData(
    val shaderData: ShaderData?,
    val availableType: AvailableType = AvailableType.FREE,
    val opacity: Int = 100
)
