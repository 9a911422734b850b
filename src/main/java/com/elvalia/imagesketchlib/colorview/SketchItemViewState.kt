/*
 * Holds the selection state for item views: a selected flag and an index that starts at -1.
 */
package com.elvalia.imagesketchlib.colorview

import android.view.View

sealed class SketchItemViewState(
    open var isSelected: Boolean = false,
    open var currentSelectedItemIndex: Int = -1
) {
    fun getSelectedViewVisibility() = if (isSelected) View.VISIBLE else View.GONE
}
