/*
 * NONE, PROCESSING and DONE states for tracking a save.
 */
package com.elvalia.croppylib.data

enum class SaveStatus {
    NONE,
    PROCESSING,
    DONE
}
