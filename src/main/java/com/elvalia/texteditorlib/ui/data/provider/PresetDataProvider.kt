/*
 * Builds the fixed list of text style presets, each pairing an id, a preview drawable and a
 * TextStyleData. Every preset starts from the TextStyleData defaults and overrides only the parts
 * it names, so anything left out stays as the default: white fill, no stroke, no background, no
 * shadow, centred. The fonts here carry no typeface, so TextStyleFontData.typeface is still null
 * in every preset. A preset with a PRO font or colour makes TextStyleData.isPro() return true, and
 * that is what locks the apply button.
 */
package com.elvalia.texteditorlib.ui.data.provider

import android.graphics.drawable.GradientDrawable

import com.elvalia.fontslib.model.AvailableType
import com.elvalia.fontslib.model.FontItem
import com.elvalia.texteditorlib.R
import com.elvalia.texteditorlib.sticker.shader.ShaderData
import com.elvalia.texteditorlib.ui.data.model.TextStyleData
import com.elvalia.texteditorlib.ui.data.model.TextStyleFontData
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorBackgroundData
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorData
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorFontData
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorStrokeData
import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowColorData
import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowData
import com.elvalia.texteditorlib.ui.view.preset.model.TextStylePreset

/**
 * The ready-made text styles. Their fonts are entries of the font catalogue (fonts_data.json);
 * the typeface is loaded when a preset is picked.
 */
object PresetDataProvider {

    /**
     * Used by the first two presets; its FREE type means the font alone does not make those
     * presets pro.
     */
    private val monoFont = FontItem("dejavu_sans_mono", "DejaVu Sans Mono", AvailableType.FREE, "assets://fonts/dejavu_sans_mono.ttf", "TEXT", false)
    /**
     * Its PRO type makes the preset that uses it report isPro() true, so the apply button locks
     * for a user without pro.
     */
    private val serifBoldFont = FontItem("dejavu_serif_bold", "DejaVu Serif Bold", AvailableType.PRO, "assets://fonts/dejavu_serif_bold.ttf", "TEXT", true)

    /**
     * A new list is built on each call, and the list order is the display order. Single-colour
     * fills repeat one stop, because the LinearGradient made in ShaderData.createShader needs at
     * least two colours. For "sunset", TOP_BOTTOM gives the gradient line (0, 0) to (0, h) and
     * null positions spread the three stops at 0, 0.5 and 1. Its shadow keeps the default blur 10,
     * opacity 100 and offset 5, 5.
     */
    fun getPresets(): List<TextStylePreset> = listOf(
        TextStylePreset(
            "outline",
            R.drawable.texteditorlib_preset_outline,
            TextStyleData(
                textStyleFontData = TextStyleFontData(monoFont),
                textStyleColorData = TextStyleColorData(
                    textStyleColorFontData = TextStyleColorFontData(ShaderData.Color(listOf("#ffe816", "#ffe816"))),
                    textStyleColorStrokeData = TextStyleColorStrokeData(ShaderData.Color(listOf("#1d1d1b", "#1d1d1b")))
                )
            )
        ),
        TextStylePreset(
            "label",
            R.drawable.texteditorlib_preset_label,
            TextStyleData(
                textStyleFontData = TextStyleFontData(monoFont),
                textStyleColorData = TextStyleColorData(
                    textStyleColorFontData = TextStyleColorFontData(ShaderData.Color(listOf("#ffffff", "#ffffff"))),
                    textStyleColorBackgroundData = TextStyleColorBackgroundData(ShaderData.Color(listOf("#ff007f", "#ff007f")))
                )
            )
        ),
        TextStylePreset(
            "sunset",
            R.drawable.texteditorlib_preset_sunset,
            TextStyleData(
                textStyleFontData = TextStyleFontData(serifBoldFont),
                textStyleColorData = TextStyleColorData(
                    textStyleColorFontData = TextStyleColorFontData(
                        ShaderData.Color(listOf("#ff1500", "#ffbf0f", "#fff9e6"), GradientDrawable.Orientation.TOP_BOTTOM)
                    )
                ),
                textStyleShadowData = TextStyleShadowData(TextStyleShadowColorData(ShaderData.Color(listOf("#1d1d1b", "#1d1d1b"))))
            )
        )
    )
}
