package com.elvalia.texteditorlib.ui.util.binding

import android.graphics.Typeface

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter

/**
 * Shows the text in [typeface]; null keeps the default one.
 */
@BindingAdapter("setFont")
fun setFont(textView: AppCompatTextView, typeface: Typeface?) {
    textView.typeface = typeface ?: Typeface.DEFAULT
}
