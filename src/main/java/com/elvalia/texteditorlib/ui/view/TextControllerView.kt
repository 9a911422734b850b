/*
 * Inflates the tab bar and five panels, shows only the panel of the chosen tab, and merges each
 * panel's callback into one TextStyleData held in textStyleData. Every panel edit goes through
 * change, which stores the merged style, pushes it back down to the colour, shadow and alignment
 * panels and then notifies onTextStyleChanged. setTextStyleData loads a style silently.
 * applyTextStyleData loads and notifies, then asks the font list to select a font; that font's
 * typeface comes back later through onFontSelected as another change. Construction ends with the
 * preset tab shown.
 */
package com.elvalia.texteditorlib.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.elvalia.texteditorlib.R
import com.elvalia.texteditorlib.databinding.ViewTextControllerBinding
import com.elvalia.texteditorlib.ui.data.model.TextStyleData
import com.elvalia.texteditorlib.ui.data.model.TextStyleFontData

/**
 * The style tabs under the photo (preset, font, colour, shadow, alignment). It keeps the style
 * of the selected text and reports each change of it.
 */
class TextControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ViewTextControllerBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_text_controller, this, true
    )

    var textStyleData = TextStyleData()
        private set

    var onTextStyleChanged: ((TextStyleData) -> Unit)? = null

    var onTabSelected: ((TextControllerType) -> Unit)? = null

    init {
        // Tags that are not a TextControllerType are ignored, and selectTab here also fires
        // onTabSelected.
        binding.tabLayoutTextController.onTabTagSelected = { tag ->
            (tag as? TextControllerType)?.let { selectTab(it) }
        }
        // The preset's typeface is dropped and only its font item is kept, so the style is first
        // reported with no typeface. Selecting that font in the list then loads it and reports the
        // style again with the typeface. A null font item passes a null id, which matches no font
        // and clears the list's mark.
        binding.presetSelectionView.onPresetSelected = { preset ->
            val fontItem = preset.textStyleData.textStyleFontData.fontItem
            change(preset.textStyleData.copy(textStyleFontData = TextStyleFontData(fontItem, null)))
            binding.fontSelectionView.selectFont(fontItem?.fontId)
        }
        // The typeface is null when that font's download failed.
        binding.fontSelectionView.onFontSelected = { fontItem, typeface ->
            change(textStyleData.copy(textStyleFontData = TextStyleFontData(fontItem, typeface)))
        }
        // Each copy starts from the current textStyleData, so edits made in different tabs add up
        // instead of replacing each other.
        binding.colorControllerView.onColorChanged = { change(textStyleData.copy(textStyleColorData = it)) }
        binding.shadowControllerView.onShadowChanged = { change(textStyleData.copy(textStyleShadowData = it)) }
        binding.alignmentControllerView.onAlignmentChanged = { change(textStyleData.copy(textStyleAlignmentData = it)) }
        selectTab(TextControllerType.PRESET)
    }

    /**
     * The binding is flushed at once so views bound to selectedType show the new tab now, not on
     * the next frame. This also runs during construction, while onTabSelected is still null.
     */
    fun selectTab(textControllerType: TextControllerType) {
        binding.selectedType = textControllerType
        binding.executePendingBindings()
        // Each type maps to exactly one panel, so exactly one panel ends up visible.
        val views = mapOf(
            TextControllerType.PRESET to binding.presetSelectionView,
            TextControllerType.FONT to binding.fontSelectionView,
            TextControllerType.COLOR to binding.colorControllerView,
            TextControllerType.SHADOW to binding.shadowControllerView,
            TextControllerType.ALIGNMENT to binding.alignmentControllerView
        )
        views.forEach { (type, view) -> view.visibility = if (type == textControllerType) View.VISIBLE else View.GONE }
        onTabSelected?.invoke(textControllerType)
    }

    /**
     * Shows [textStyleData] as the current style (of the text just selected) without reporting it.
     */
    fun setTextStyleData(textStyleData: TextStyleData) {
        // The font panel is not touched here; its mark changes only through selectFont.
        this.textStyleData = textStyleData
        binding.colorControllerView.setTextStyleColorData(textStyleData.textStyleColorData)
        binding.shadowControllerView.setTextStyleShadowData(textStyleData.textStyleShadowData)
        binding.alignmentControllerView.setTextStyleAlignmentData(textStyleData.textStyleAlignmentData)
    }

    /**
     * Applies [textStyleData] as a change; its font is loaded from the catalogue when it has none.
     */
    fun applyTextStyleData(textStyleData: TextStyleData, fontId: String?) {
        setTextStyleData(textStyleData)
        onTextStyleChanged?.invoke(textStyleData)
        // Runs after the report, so the style first goes out with the typeface it came with. A
        // later onFontSelected replaces that typeface with the loaded one.
        if (fontId != null) binding.fontSelectionView.selectFont(fontId)
    }

    private fun change(textStyleData: TextStyleData) {
        setTextStyleData(textStyleData)
        onTextStyleChanged?.invoke(textStyleData)
    }
}
