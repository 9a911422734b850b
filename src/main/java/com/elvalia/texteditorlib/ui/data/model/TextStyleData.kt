package com.elvalia.texteditorlib.ui.data.model

import android.graphics.Typeface
import android.text.Layout

import com.elvalia.fontslib.model.AvailableType
import com.elvalia.fontslib.model.FontItem
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorData
import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowData

/**
 * Everything that styles a text: font, colours, shadow and alignment. The defaults are a plain
 * white, centred text in the default typeface.
 */
data class TextStyleData(
    val textStyleFontData: TextStyleFontData = TextStyleFontData(),
    val textStyleColorData: TextStyleColorData = TextStyleColorData(),
    val textStyleShadowData: TextStyleShadowData = TextStyleShadowData(),
    val textStyleAlignmentData: TextStyleAlignmentData = TextStyleAlignmentData()
) {
    /**
     * True when the font or one of the colours is a pro item.
     */
    fun isPro(): Boolean = textStyleFontData.fontItem?.availableType == AvailableType.PRO ||
        textStyleColorData.textStyleColorFontData.availableType == AvailableType.PRO ||
        textStyleColorData.textStyleColorStrokeData.availableType == AvailableType.PRO ||
        textStyleColorData.textStyleColorBackgroundData.availableType == AvailableType.PRO
}

/**
 * The font of a text; [typeface] is null until the font is loaded (null font: default typeface).
 */
data class TextStyleFontData(
    val fontItem: FontItem? = null,
    val typeface: Typeface? = null
)

/**
 * Alignment of the lines, extra space between characters (in hundredths of the text size) and
 * between lines (in percent of the line height).
 */
data class TextStyleAlignmentData(
    val alignment: Layout.Alignment = Layout.Alignment.ALIGN_CENTER,
    val characterSpacing: Int = 0,
    val lineSpacing: Int = 0
)
