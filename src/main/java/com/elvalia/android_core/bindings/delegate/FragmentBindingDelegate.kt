package com.elvalia.android_core.bindings.delegate

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Inflates the data-binding layout on first use, e.g. in onCreateView:
 * `private val binding by inflate<FragmentXBinding>(R.layout.fragment_x)`.
 */
fun <T : ViewDataBinding> Fragment.inflate(@LayoutRes layoutRes: Int): Lazy<T> = lazy {
    DataBindingUtil.inflate(layoutInflater, layoutRes, null, false)
}
