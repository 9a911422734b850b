package com.elvalia.imagedriplib.util.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.elvalia.imagedriplib.R

/**
 * How an item of the drip and background lists shows its state: the selection border (rounded on
 * the list's start or end side), loading, error and pro badge.
 */
internal object ItemLook {

    private const val BORDER_COLOR = 0xFF2D7FF9.toInt()

    fun visibleIf(condition: Boolean) = if (condition) View.VISIBLE else View.GONE

    fun cornerRadius(context: Context) = context.resources.getDimension(R.dimen.drip_item_radius)

    fun isLTR(context: Context) =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR

    fun loadingText(progress: Float?) = "${(progress ?: 0f).toInt()}%"

    const val TINT_COLOR = Color.WHITE

    /** The border of an item between the two ends of the list: square corners. */
    fun centerBorder(): Drawable = GradientDrawable().apply {
        setStroke((2 * Resources.getSystem().displayMetrics.density).toInt(), BORDER_COLOR)
    }

    /** The border of the list's first ([start]) or last item, rounded on that side. */
    fun sideBorder(context: Context, start: Boolean): Drawable = GradientDrawable().apply {
        setStroke(
            context.resources.getDimensionPixelSize(R.dimen.drip_item_stroke),
            ContextCompat.getColor(context, R.color.color_stroke)
        )
        val r = cornerRadius(context)
        val left = start == isLTR(context)
        cornerRadii = if (left) floatArrayOf(r, r, 0f, 0f, 0f, 0f, r, r) else floatArrayOf(0f, 0f, r, r, r, r, 0f, 0f)
    }
}
