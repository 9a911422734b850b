/*
 * Holds the item list, its status and the position of the item that changed.
 */
package com.elvalia.imageposterlib.ui

import com.elvalia.imageposterlib.ui.selection.ItemViewState
import com.elvalia.japperlib.data.Status

internal data class ViewState(
    val changedPosition: Int,
    val itemViewStateList: List<ItemViewState>,
    val status: Status
)
