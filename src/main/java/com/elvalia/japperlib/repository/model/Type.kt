/*
 * Tells an asset source apart from a file source.
 */
package com.elvalia.japperlib.repository.model

enum class Type {
    ASSET, FILE
}
