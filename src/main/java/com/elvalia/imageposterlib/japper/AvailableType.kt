package com.elvalia.imageposterlib.japper

/**
 * The "pro" field of an item, "free" or "pro": the same type as the filters' one.
 */
typealias AvailableType = com.elvalia.filterdatalib.japper.model.AvailableType
