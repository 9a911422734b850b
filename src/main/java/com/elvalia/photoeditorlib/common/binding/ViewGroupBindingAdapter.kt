/*
 * Binding adapter that sets a view group's width and height, in pixels, from resizedWidth and
 * resizedHeight.
 */
package com.elvalia.photoeditorlib.common.binding

import android.view.ViewGroup
import androidx.databinding.BindingAdapter

/**
 * With requireAll false, an attribute left unset arrives as 0.
 */
@BindingAdapter(value = ["resizedWidth", "resizedHeight"], requireAll = false)
fun resizeLayout(viewGroup: ViewGroup, resizedWidth: Int, resizedHeight: Int) {
    val layoutParams = viewGroup.layoutParams
    layoutParams.height = resizedHeight
    layoutParams.width = resizedWidth
    viewGroup.layoutParams = layoutParams
}
