package com.elvalia.imagefilterlib

import java.io.Serializable

/**
 * A catalogue item chosen by its id.
 */
data class PresetFilter(val id: String) : Serializable
