/*
 * Lets a tab layout refuse one segmentation type: selecting a tab whose tag equals the locked type
 * keeps the current selection and hands the tab to the listener instead.
 */
package com.elvalia.imagedriplib.util.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import com.elvalia.imagedriplib.DripSegmentationType

class SelectableTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TabLayout(context, attrs, defStyleAttr) {

    private var lockedSegmentationType: DripSegmentationType? = null

    var selectedOnLockedModeListener: ((tab: Tab?) -> Unit)? = null

    override fun selectTab(tab: Tab?) {
        // Each tab's tag must be a DripSegmentationType, because a null tab or any other tag makes
        // this cast throw.
        val segmentationType = tab?.tag as DripSegmentationType
        if (segmentationType != lockedSegmentationType) {
            super.selectTab(tab)
        } else {
            selectedOnLockedModeListener?.invoke(tab)
        }
    }

}
