/*
 * Keeps an isFromUser flag in a view tag, which nonUserActions sets to false while its block runs.
 */
package com.elvalia.android_core.extensions

import com.google.android.material.tabs.TabLayout
import com.elvalia.android_core.R

fun TabLayout.nonUserActions(func: () -> Unit) {
    isFromUser = false
    func.invoke()
    isFromUser = true
}

/**
 * An unset tag reads as true.
 */
var TabLayout.isFromUser: Boolean
    get() = getTag(R.string.tag_is_from_user_lock) as? Boolean ?: true
    @JvmName("setIsFromUser")
    set(value) {
        setTag(R.string.tag_is_from_user_lock, value)
    }
