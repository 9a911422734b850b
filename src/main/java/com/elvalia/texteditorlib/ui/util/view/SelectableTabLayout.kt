/*
 * One listener, added at construction, sends both a first selection and a reselection to one
 * callback with the tab's tag. The caller therefore cannot tell the two apart, and unselection
 * reports nothing.
 */
package com.elvalia.texteditorlib.ui.util.view

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.tabs.TabLayout

/**
 * A TabLayout that reports the selected tab's tag, also when a tab is selected again.
 */
class SelectableTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    /**
     * Taps made while this is null are not reported and are not kept for later.
     */
    var onTabTagSelected: ((Any?) -> Unit)? = null

    init {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                onTabTagSelected?.invoke(tab.tag)
            }

            override fun onTabUnselected(tab: Tab) = Unit

            override fun onTabReselected(tab: Tab) {
                onTabTagSelected?.invoke(tab.tag)
            }
        })
    }
}
