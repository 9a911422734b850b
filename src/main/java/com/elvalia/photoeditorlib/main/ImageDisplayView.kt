/*
 * Holds the bitmap last assigned and shows it scaled to fit inside the view with its aspect ratio
 * kept; the setter passes every value, null included, to setImageBitmap.
 */
package com.elvalia.photoeditorlib.main

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows the editor's current photo whole, centred in the view.
 */
class ImageDisplayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var bitmap: Bitmap? = null
        set(value) {
            field = value
            setImageBitmap(value)
        }

    init {
        scaleType = ScaleType.FIT_CENTER
    }
}
