package com.elvalia.imagedriplib

import androidx.databinding.BindingAdapter
import com.elvalia.imagedriplib.util.view.SelectableTabLayout

/**
 * One tab a configured type, its tag the type; the initial type is selected (without a colour
 * tab, the colour picker belongs to the background tab).
 */
@BindingAdapter("loadDripMainTabs")
fun loadDripMainTabs(tabLayout: SelectableTabLayout, initialViewState: DripControllerInitialViewState?) {
    initialViewState ?: return
    tabLayout.removeAllTabs()
    val selectedType = if (initialViewState.selectedType == DripSegmentationType.DRIP_COLOR &&
        DripSegmentationType.DRIP_COLOR !in initialViewState.tabConfig.tabs
    ) {
        DripSegmentationType.DRIP_BACKGROUND
    } else {
        initialViewState.selectedType
    }
    initialViewState.tabConfig.tabs.forEach { type ->
        val title = when (type) {
            DripSegmentationType.DRIP_OVERLAY -> R.string.drip_tab_overlay
            DripSegmentationType.DRIP_BACKGROUND -> R.string.drip_tab_background
            DripSegmentationType.DRIP_COLOR -> R.string.drip_tab_color
        }
        tabLayout.addTab(tabLayout.newTab().setText(title).setTag(type), type == selectedType)
    }
}
