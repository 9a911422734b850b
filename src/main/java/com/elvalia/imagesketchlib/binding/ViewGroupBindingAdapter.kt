package com.elvalia.imagesketchlib.binding

import android.view.View
import android.view.ViewGroup

import androidx.databinding.BindingAdapter

/**
 * The group shows while either visibility is VISIBLE, and is gone otherwise.
 */
@BindingAdapter("firstVisibility", "secondVisibility")
fun combineVisibilities(viewGroup: ViewGroup, firstVisibility: Int, secondVisibility: Int) {
    viewGroup.visibility = if (firstVisibility == View.VISIBLE || secondVisibility == View.VISIBLE) {
        View.VISIBLE
    } else {
        View.GONE
    }
}
