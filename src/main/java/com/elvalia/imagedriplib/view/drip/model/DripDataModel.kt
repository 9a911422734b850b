/*
 * Pairs a catalogue drip with its origin, which decides how the drip is loaded.
 */
package com.elvalia.imagedriplib.view.drip.model

import com.elvalia.imagedriplib.view.drip.japper.DripItem
import com.elvalia.imagedriplib.view.main.model.Origin

data class DripDataModel(
    val drip: DripItem,
    val origin: Origin
)
