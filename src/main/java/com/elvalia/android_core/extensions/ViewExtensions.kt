/*
 * Inflates data-binding layouts into a ViewGroup, sets visibility, and runs code once a view is
 * laid out: at once if it already is, otherwise from a one-shot global layout listener on the next
 * layout pass.
 */
package com.elvalia.android_core.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Assistant builder for inflating data-binding items in recycler-view adapter.
 */
fun <T : ViewDataBinding> ViewGroup.inflateAdapterItem(@LayoutRes layoutRes: Int): T {
    // With attachToRoot false, the parent only supplies layout params, and the caller attaches the
    // root later, as a RecyclerView adapter does.
    return DataBindingUtil.inflate(
        LayoutInflater.from(context),
        layoutRes,
        this,
        false
    )
}

/**
 * Assistant builder for inflating data-binding layout on custom views.
 */
fun <T : ViewDataBinding> ViewGroup.inflateCustomView(@LayoutRes layoutRes: Int): T {
    // With attachToRoot true, the inflated layout is added to this ViewGroup immediately.
    return DataBindingUtil.inflate(LayoutInflater.from(context), layoutRes, this, true)
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun ViewGroup.visible() {
    visibility = View.VISIBLE
}

fun ViewGroup.gone() {
    visibility = View.GONE
}

fun ViewGroup.invisible() {
    visibility = View.INVISIBLE
}

fun <T : View> T.onLayout(func: (T) -> Unit) {
    if (ViewCompat.isLaidOut(this)) {
        func.invoke(this)
    } else {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself before invoking, so the callback runs once even
                // though global layout fires on every pass.
                viewTreeObserver.removeGlobalLayoutListener(this)
                func.invoke(this@onLayout)
            }
        })
    }
}

fun ViewTreeObserver.removeGlobalLayoutListener(globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener) {
    removeOnGlobalLayoutListener(globalLayoutListener)
}
