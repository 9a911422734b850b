package com.elvalia.filterdatalib.japper.model

/**
 * Where a filter came from: the bundled asset or the CDN copy of the catalogue.
 */
enum class Origin {
    ASSET, REMOTE
}
