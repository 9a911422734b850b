package com.elvalia.texteditorlib.ui.view.preset

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE

import androidx.core.content.ContextCompat

import com.elvalia.fontslib.model.AvailableType
import com.elvalia.texteditorlib.R
import com.elvalia.texteditorlib.ui.data.model.TextStyleData
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorData
import com.elvalia.texteditorlib.ui.view.preset.model.TextStylePreset

/**
 * Represents the sealed class hierarchy of a preset item state.
 *
 * @param isSelected Flag to indicate if the item is selected.
 */
sealed class PresetBaseItemViewState(var isSelected: Boolean = false) {

    /**
     * Returns the id of the selected preset item.
     */
    val presetId: String?
        get() = (this as? PresetItemViewState)?.textStylePreset?.textStylePresetId

    /**
     * Returns the [TextStyleData] of the preset.
     * If preset item is a normal item returns preset item text style data,
     * if preset item is [PresetNoneItemViewState] returns a default [TextStyleData]
     */
    val textStyleData: TextStyleData
        get() = when (this) {
            is PresetItemViewState -> textStylePreset.textStyleData
            is PresetNoneItemViewState -> TextStyleData()
        }

    /**
     * Returns the preview drawable of the preset item.
     *
     * @param context Context
     */
    fun getPreviewDrawable(context: Context): Drawable? {
        // The when is exhaustive over the sealed subtypes, so a new subtype must add a branch
        // here. The none item always shows one fixed drawable instead of a preset preview.
        return when (this) {
            is PresetItemViewState -> ContextCompat.getDrawable(
                context,
                textStylePreset.textStylePresetPreview
            )
            is PresetNoneItemViewState -> ContextCompat.getDrawable(
                context,
                R.drawable.ic_text_color_none
            )
        }
    }

    /**
     * Returns the preset item pro visibility.
     */
    val proVisibility: Int
        get() = when (this) {
            is PresetItemViewState -> if (isItemPro(textStylePreset.textStyleData)) VISIBLE else GONE
            is PresetNoneItemViewState -> GONE
        }

    /**
     * Returns the preset item selected border visibility.
     */
    val selectedBorderVisibility: Int
        get() = if (isSelected) VISIBLE else INVISIBLE

    /**
     * Returns true if the given [TextStyleData] uses a pro font or pro color.
     */
    private fun isItemPro(textStyleData: TextStyleData): Boolean {
        // A null fontItem never equals PRO, so a preset with no font is pro only if one of its
        // colors is. Any single pro part makes the whole preset pro.
        return (textStyleData.textStyleFontData.fontItem?.availableType == AvailableType.PRO) || isTextStyleContainsPro(
            textStyleData.textStyleColorData
        )
    }

    /**
     * Returns true if textStyleColorData contains pro item.
     */
    private fun isTextStyleContainsPro(textStyleColorData: TextStyleColorData): Boolean {
        // Font, stroke and background colors are checked separately; one pro color is enough to
        // show the pro badge.
        return (textStyleColorData.textStyleColorFontData.availableType == AvailableType.PRO) || (textStyleColorData.textStyleColorStrokeData.availableType == AvailableType.PRO) || (textStyleColorData.textStyleColorBackgroundData.availableType == AvailableType.PRO)
    }

    /**
     * Represents the preset normal item state.
     *
     * @param textStylePreset TextStylePreset
     */
    class PresetItemViewState(val textStylePreset: TextStylePreset) : PresetBaseItemViewState()

    /**
     * Represents the preset none item state.
     */
    object PresetNoneItemViewState : PresetBaseItemViewState()
}
