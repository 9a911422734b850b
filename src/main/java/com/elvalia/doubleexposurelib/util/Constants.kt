/*
 * Holds two internal string constants: a module name and an unknown item id.
 */
package com.elvalia.doubleexposurelib.util

internal object Constants {
    const val MODULE_NAME = "doubleexposure"
    const val UNKNOWN_ITEM_ID = "unknown_2x"
}
