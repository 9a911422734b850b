/*
 * View state of one swatch in the shadow colour list: the swatch drawable, and whether its
 * selection border shows.
 */
package com.elvalia.texteditorlib.ui.view.shadow.color

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat

import com.elvalia.texteditorlib.R
import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowColorData

/**
 * One colour of the shadow list; a null colour is the "no shadow" item.
 */
data class ShadowColorItemViewState(
    val textStyleShadowColorData: TextStyleShadowColorData?,
    val isSelected: Boolean = false
) {

    /**
     * Falls back to the "none" icon when the colour, its shaderData or the created drawable is
     * null; this is how the null "no shadow" item is drawn.
     */
    fun getColorDrawable(context: Context): Drawable? =
        textStyleShadowColorData?.shaderData?.createDrawable(context.resources)
            ?: ContextCompat.getDrawable(context, R.drawable.ic_text_color_none)

    fun getSelectedBorderDrawable(context: Context): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.texteditorlib_bg_selected_border)

    /**
     * Only this visibility reflects the selection; the border drawable itself does not depend on
     * isSelected.
     */
    fun getSelectedBorderVisibility(): Int = if (isSelected) View.VISIBLE else View.GONE
}
