package com.elvalia.imagedriplib.view.drip.colorpicker

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * A colour of the picker: its gradient swatch, ringed while chosen, faded while the chosen
 * background can't be coloured ([selectable] false).
 */
data class ColorPickerItemViewState(
    val dripColor: DripColor,
    val selectable: Boolean,
    val isSelected: Boolean
) {

    fun getColorCenterDrawable(): Drawable = swatch(Resources.getSystem().displayMetrics.density)

    fun getColorEndDrawable(context: Context): Drawable = swatch(context.resources.displayMetrics.density)

    fun getDisabledAlpha(): Float = if (selectable) 1f else 0.4f

    private fun swatch(density: Float) = GradientDrawable(
        PaintHelper.getGradientOrientation(dripColor.gradientAngle),
        HexColorHelper.getColorList(dripColor.colors)
    ).apply {
        shape = GradientDrawable.OVAL
        if (isSelected) setStroke((3 * density).toInt(), Color.WHITE)
    }
}
