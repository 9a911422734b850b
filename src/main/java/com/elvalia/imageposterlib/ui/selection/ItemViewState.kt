package com.elvalia.imageposterlib.ui.selection

import com.elvalia.imageposterlib.japper.BaseItem

/**
 * One item of the poster list.
 */
sealed class ItemViewState {
    abstract val item: BaseItem
    abstract val isSelected: Boolean
}
