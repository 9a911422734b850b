package com.elvalia.collagelib

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper

/**
 * The collage's tool panels; [show] turns to a panel, or hides the flipper when it is showing.
 */
class MyViewFlipper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewFlipper(context, attrs) {

    fun show(panel: Int) {
        if (visibility == VISIBLE && displayedChild == panel) {
            visibility = GONE
        } else {
            displayedChild = panel
            visibility = VISIBLE
        }
    }
}
