package com.elvalia.texteditorlib.ui.fragment

import android.content.Context

import com.elvalia.texteditorlib.R
import com.elvalia.texteditorlib.ui.view.TextControllerType

/**
 * The toolbar names the open style tab, or the tool while none is open.
 */
data class TextToolbarTitleViewState(val textControllerType: TextControllerType? = null) {

    fun getToolbarTitle(context: Context): String =
        context.getString(textControllerType?.titleRes ?: R.string.texteditorlib_title)
}
