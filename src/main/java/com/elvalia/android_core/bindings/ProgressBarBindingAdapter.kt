/*
 * Lets layouts set a progressColor attribute on a ProgressBar, giving every state of the bar one
 * color.
 */
package com.elvalia.android_core.bindings

import android.content.res.ColorStateList
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter

/**
 * Tints both spinning (indeterminate) and determinate progress bars.
 */
@BindingAdapter("progressColor")
fun progressColor(progressBar: ProgressBar, @ColorInt color: Int) {
    val colorStateList = ColorStateList.valueOf(color)
    // Both tints take the same list, so the bar keeps its color when it switches between modes.
    progressBar.indeterminateTintList = colorStateList
    progressBar.progressTintList = colorStateList
}
