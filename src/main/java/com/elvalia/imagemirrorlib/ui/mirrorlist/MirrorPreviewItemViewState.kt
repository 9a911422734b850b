/*
 * Supplies a preset row's bindings: which of its three icon slots shows, whether the selection
 * frame shows, and the row's label, icon and text colour.
 */
package com.elvalia.imagemirrorlib.ui.mirrorlist

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.elvalia.imagemirrorlib.R
import com.elvalia.imagemirrorlib.ui.MirrorItem
import com.elvalia.imagemirrorlib.ui.MirrorType

data class MirrorPreviewItemViewState(val mirrorItem: MirrorItem, val isSelected: Boolean) {

    /**
     * Each preset has exactly one type, so exactly one of these three slots is VISIBLE; the other
     * two are GONE and take no room.
     */
    fun getOriginalImageVisibility(): Int = visibleFor(MirrorType.NONE)

    fun get2DImageVisibility(): Int = visibleFor(MirrorType.MIRROR_2D)

    fun get3DImageVisibility(): Int = visibleFor(MirrorType.MIRROR_3D)

    /**
     * INVISIBLE keeps the frame's space, so selecting a row does not shift its content.
     */
    fun getSelectedVisibility(): Int = if (isSelected) View.VISIBLE else View.INVISIBLE

    fun getSelectedDrawable(context: Context): Drawable? = ContextCompat.getDrawable(context, R.drawable.mirror_lib_selected_frame)

    fun getMirrorDrawable(context: Context): Drawable? = ContextCompat.getDrawable(context, mirrorItem.drawableRes)

    /**
     * The raw resource id, for bindings that load the icon themselves.
     */
    fun getMirrorDrawableRes(): Int = mirrorItem.drawableRes

    fun getMirrorName(context: Context): String = context.getString(mirrorItem.nameRes)

    fun getTextColor(context: Context): Int =
        ContextCompat.getColor(context, if (isSelected) R.color.mirror_lib_selected else R.color.mirror_lib_text)

    private fun visibleFor(type: MirrorType) = if (mirrorItem.type == type) View.VISIBLE else View.GONE
}
