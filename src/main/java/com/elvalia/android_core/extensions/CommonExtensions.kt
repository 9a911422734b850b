/*
 * Runs the given block only when the receiver is null.
 */
package com.elvalia.android_core.extensions

fun Any?.runIfNull(block: () -> Unit) {
    if (this == null) {
        block.invoke()
    }
}
