/*
 * Supplies the font row's binding values. The text colour switches between the selected and normal
 * colours. The preview typeface is null until it is loaded, or when loading failed. The PRO badge
 * shows only for PRO fonts and takes no space otherwise.
 */
package com.elvalia.texteditorlib.ui.view.fonts

import android.content.Context
import android.graphics.Typeface
import android.view.View

import androidx.core.content.ContextCompat

import com.elvalia.fontslib.model.AvailableType
import com.elvalia.fontslib.model.FontItem
import com.elvalia.texteditorlib.R

/**
 * One font of the list, shown in its own typeface once that is loaded.
 */
data class FontItemViewState(
    val fontItem: FontItem,
    val typeface: Typeface? = null,
    val isSelected: Boolean = false
) {

    fun getTextColor(context: Context): Int = ContextCompat.getColor(
        context,
        if (isSelected) R.color.texteditorlib_selected else R.color.texteditorlib_text
    )

    fun getTextFontTypeFace(): Typeface? = typeface

    fun getProVisibility(): Int = if (fontItem.availableType == AvailableType.PRO) View.VISIBLE else View.GONE
}
