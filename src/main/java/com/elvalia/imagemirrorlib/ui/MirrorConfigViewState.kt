package com.elvalia.imagemirrorlib.ui

import android.content.Context
import androidx.core.content.ContextCompat
import com.elvalia.imagemirrorlib.R

/**
 * The preset chosen in either list; both lists mark it.
 */
data class MirrorConfigViewState(val selectedItem: MirrorItem) {

    fun getTabIndicatorColor(context: Context): Int = ContextCompat.getColor(context, R.color.mirror_lib_selected)
}
