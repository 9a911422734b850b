/*
 * Helpers for ViewGroups: one inflates a data-bound layout using the group as parent, one adds a
 * child.
 */
package net.elvalia.stickerkeyboardlib.util.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Passing this as the parent lets the layout's params resolve against the group even when
 * attachToRoot is false.
 */
fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean): ViewDataBinding =
    DataBindingUtil.inflate(LayoutInflater.from(context), layout, this, attachToRoot)

fun ViewGroup.add(view: View) = addView(view)
