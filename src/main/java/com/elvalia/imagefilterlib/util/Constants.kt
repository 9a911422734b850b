/*
 * Compile-time constant naming this module, usable in annotations and when branches.
 */
package com.elvalia.imagefilterlib.util

object Constants {

    const val MODULE_NAME = "imagefilterlib"
}
