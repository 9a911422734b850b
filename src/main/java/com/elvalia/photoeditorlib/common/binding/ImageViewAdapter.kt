/*
 * Binds isEnable so an image view's enabled and clickable states always change together.
 */
package com.elvalia.photoeditorlib.common.binding

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter

@BindingAdapter("isEnable")
fun AppCompatImageView.setEnable(isEnable: Boolean) {
    setEnabled(isEnable)
    isClickable = isEnable
}
