package com.elvalia.imagedriplib.util.binding

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * The view stands only while neither of two loading layers ([first], [second]) is visible.
 */
@BindingAdapter("firstVisibility", "secondVisibility")
fun combineVisibilities(view: View, first: Int, second: Int) {
    view.visibility = if (first == View.VISIBLE || second == View.VISIBLE) View.GONE else View.VISIBLE
}
