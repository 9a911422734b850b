/*
 * Pairs a background item with an Origin value; data-class equality compares both.
 */
package com.elvalia.imagedriplib.view.background.model

import com.elvalia.imagedriplib.view.background.japper.BackgroundItem
import com.elvalia.imagedriplib.view.main.model.Origin

data class BackgroundDataModel(
    val background: BackgroundItem,
    val origin: Origin
)
