/*
 * Tells where an item's layers are read from, if anywhere.
 */
package com.elvalia.duotonelib.model

enum class Origin {
    NONE,
    ASSET,
    REMOTE
}
