/*
 * Bundles drip item view states, a Status and a changed position into one immutable value.
 */
package com.elvalia.imagedriplib.view.drip

import com.elvalia.imagedriplib.view.drip.selection.DripItemViewState
import com.elvalia.japperlib.data.Status

internal data class ImageDripViewState(
    val changedPosition: Int,
    val viewStateListDrip: List<DripItemViewState>,
    val status: Status
)
