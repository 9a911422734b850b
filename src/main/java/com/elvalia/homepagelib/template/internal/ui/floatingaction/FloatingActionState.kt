/*
 * Bundles the floating action's deeplink, resolved text, text color, icon and background resource
 * into one comparable value.
 */
package com.elvalia.homepagelib.template.internal.ui.floatingaction

import com.elvalia.homepagelib.template.internal.ui.common.TextState

data class FloatingActionState(
    val deeplink: String,
    val textState: TextState,
    val textColor: Int,
    val icon: Int,
    val backgroundRes: Int
)
