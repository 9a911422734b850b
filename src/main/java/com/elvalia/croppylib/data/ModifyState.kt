/*
 * A two-value flag telling whether a crop altered the image.
 */
package com.elvalia.croppylib.data

enum class ModifyState {
    MODIFIED,
    UNMODIFIED
}
