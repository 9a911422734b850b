/*
 * Supplies the swatch and selection border to the stroke item layout. The swatch is drawn from the
 * shader data and falls back to the none icon when there is no shader or it yields no drawable. An
 * unselected border is invisible rather than gone, so it keeps its layout space.
 */
package com.elvalia.texteditorlib.ui.view.color.stroke

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat

import com.elvalia.texteditorlib.R
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorStrokeData

/**
 * One colour of the stroke colour list; a null shader is the "none" item.
 */
data class ColorStrokeItemViewState(val textStyleColorStrokeData: TextStyleColorStrokeData, val isSelected: Boolean = false) {

    fun getBackgroundDrawable(context: Context): Drawable? =
        textStyleColorStrokeData.shaderData?.createDrawable(context.resources)
            ?: ContextCompat.getDrawable(context, R.drawable.ic_text_color_none)

    fun getSelectedBorderVisibility(): Int = if (isSelected) View.VISIBLE else View.INVISIBLE
}
