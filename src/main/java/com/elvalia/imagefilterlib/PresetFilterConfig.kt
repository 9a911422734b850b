package com.elvalia.imagefilterlib

import java.io.Serializable

/**
 * The filter, glitch and overlay chosen on the filter screen (or asked for by a deep link); null
 * where none is.
 */
data class PresetFilterConfig(
    val filter: PresetFilter?,
    val glitch: PresetFilter?,
    val overlay: PresetFilter?
) : Serializable
