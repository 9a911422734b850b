/*
 * Builds a TextStyleData from a text deep link by starting from the defaults and swapping in each
 * part the link names. Colour ids are parsed to ints and looked up by index in the provider lists.
 * getOrNull turns a non-numeric, negative or out-of-range id into a fallback to the default part.
 * Shadow opacity, character spacing and line spacing are not read from the link and stay at their
 * defaults.
 */
package com.elvalia.texteditorlib.ui.fragment

import android.content.Context
import android.text.Layout

import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.texteditorlib.ui.data.model.TextStyleAlignmentData
import com.elvalia.texteditorlib.ui.data.model.TextStyleData
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorData
import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowData
import com.elvalia.texteditorlib.ui.data.provider.ColorBackgroundDataProvider
import com.elvalia.texteditorlib.ui.data.provider.ColorFontDataProvider
import com.elvalia.texteditorlib.ui.data.provider.ColorStrokeDataProvider
import com.elvalia.texteditorlib.ui.data.provider.ShadowColorDataProvider

/**
 * Turns a text deep link into a style. Colour ids are positions in the colour lists, the shadow
 * values are numbers and the alignment is "left", "center" or "right"; a missing or unknown value
 * keeps the default. The font (fontId) is loaded from the catalogue separately.
 */
object TextDeepLinkStyleMapper {

    fun map(context: Context, data: DeepLinkResult.TextDeepLinkData): TextStyleData {
        val default = TextStyleData()
        // A shadow id that does not resolve leaves the colour null, which means no shadow. The
        // blur and offsets below are still parsed, but they only show once a colour is found.
        val shadowColor = data.shadowColorId.toIntOrNull()?.let { ShadowColorDataProvider.getShadowColors().getOrNull(it) }
        // For example, colorId "3" picks the fourth fill colour, while "x" or "99" on a shorter
        // list keeps the white default. The alignment "Right" is lowercased to "right" and becomes
        // ALIGN_OPPOSITE, and "justify" falls to ALIGN_CENTER.
        return default.copy(
            textStyleColorData = TextStyleColorData(
                textStyleColorFontData = data.colorId.toIntOrNull()?.let { ColorFontDataProvider.getColorFontData(context).getOrNull(it) }
                    ?: default.textStyleColorData.textStyleColorFontData,
                textStyleColorStrokeData = data.strokeColorId.toIntOrNull()?.let { ColorStrokeDataProvider.getColorStrokeData(context).getOrNull(it) }
                    ?: default.textStyleColorData.textStyleColorStrokeData,
                textStyleColorBackgroundData = data.backgroundColorId.toIntOrNull()?.let { ColorBackgroundDataProvider.getColorBackgroundData(context).getOrNull(it) }
                    ?: default.textStyleColorData.textStyleColorBackgroundData
            ),
            textStyleShadowData = TextStyleShadowData(
                textStyleShadowColorData = shadowColor,
                blur = data.shadow.toIntOrNull() ?: default.textStyleShadowData.blur,
                positionX = data.shadowX.toIntOrNull() ?: default.textStyleShadowData.positionX,
                positionY = data.shadowY.toIntOrNull() ?: default.textStyleShadowData.positionY
            ),
            textStyleAlignmentData = TextStyleAlignmentData(
                alignment = when (data.alignment.lowercase()) {
                    "left" -> Layout.Alignment.ALIGN_NORMAL
                    "right" -> Layout.Alignment.ALIGN_OPPOSITE
                    else -> Layout.Alignment.ALIGN_CENTER
                }
            )
        )
    }
}
