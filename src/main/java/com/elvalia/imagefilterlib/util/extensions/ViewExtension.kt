package com.elvalia.imagefilterlib.util.extensions

import android.view.View

/**
 * Makes the targeted view invisible while keeping its layout space.
 */
fun View.invisible() {
    // Unlike GONE, the view still takes part in measure and layout.
    this.visibility = View.INVISIBLE
}
