/*
 * Maps a text deep link to result data of ten text styling fields, each read from its own key of
 * the link.
 */
package com.elvalia.deeplinklib.handler

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class TextDeepLinkHandler : DeepLinkHandler {

    /**
     * Each constant is the key of one field of the result; changing one changes which key in
     * incoming links that field reads from.
     */
    companion object {
        private const val KEY_NAME_TEXT = "text"
        private const val KEY_NAME_FONT_ID = "fontId"
        private const val KEY_NAME_COLOR_ID = "colorId"
        private const val KEY_NAME_STROKE_COLOR_ID = "strokeColorId"
        private const val KEY_NAME_BACKGROUND_COLOR_ID = "backgroundColorId"
        private const val KEY_NAME_SHADOW_COLOR_ID = "shadowColorId"
        private const val KEY_NAME_SHADOW = "shadow"
        private const val KEY_NAME_SHADOW_Y = "shadowY"
        private const val KEY_NAME_SHADOW_X = "shadowX"
        private const val KEY_NAME_ALIGNMENT = "alignment"
    }

    override fun isSatisfyBy(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.TEXT
    }

    override fun createDeepLinkResult(deepLinkObject: DeepLinkObject): DeepLinkResult {
        // Every value is passed on as raw text with no parsing or checks, and each missing key
        // becomes an empty string, so a non-numeric shadowX such as "left" reaches the result
        // unchanged.
        return DeepLinkResult.TextDeepLinkData(
            text = deepLinkObject.getValue(KEY_NAME_TEXT).orEmpty(),
            fontId = deepLinkObject.getValue(KEY_NAME_FONT_ID).orEmpty(),
            colorId = deepLinkObject.getValue(KEY_NAME_COLOR_ID).orEmpty(),
            strokeColorId = deepLinkObject.getValue(KEY_NAME_STROKE_COLOR_ID).orEmpty(),
            backgroundColorId = deepLinkObject.getValue(KEY_NAME_BACKGROUND_COLOR_ID).orEmpty(),
            shadowColorId = deepLinkObject.getValue(KEY_NAME_SHADOW_COLOR_ID).orEmpty(),
            shadow = deepLinkObject.getValue(KEY_NAME_SHADOW).orEmpty(),
            shadowX = deepLinkObject.getValue(KEY_NAME_SHADOW_X).orEmpty(),
            shadowY = deepLinkObject.getValue(KEY_NAME_SHADOW_Y).orEmpty(),
            alignment = deepLinkObject.getValue(KEY_NAME_ALIGNMENT).orEmpty()
        )
    }
}
