/*
 * Turns deep link filter data into this module's preset config and maps tab types both ways
 * between the deep link library and this module. Both enum mappings are exhaustive whens used as
 * return values, so a new constant in either enum stops compilation until the matching function
 * handles it.
 */
package com.elvalia.imagefilterlib.util.extensions

import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.filter.DeepLinkFilterType
import com.elvalia.imagefilterlib.FilterTab
import com.elvalia.imagefilterlib.PresetFilter
import com.elvalia.imagefilterlib.PresetFilterConfig

/**
 * A null or empty id (FilterDeepLinkHandler gives "" for a missing one) leaves that slot of the
 * config empty.
 */
fun DeepLinkResult.FilterDeepLinkData.toFilterConfig(): PresetFilterConfig {
    // Each id is wrapped on its own, so filterId "a", glitchId "" and overlayId null give a config
    // with only the filter slot set.
    val filter = filterId?.takeIf { it.isNotEmpty() }?.let { PresetFilter(it) }
    val glitch = glitchId?.takeIf { it.isNotEmpty() }?.let { PresetFilter(it) }
    val overlay = overlayId?.takeIf { it.isNotEmpty() }?.let { PresetFilter(it) }
    return PresetFilterConfig(filter, glitch, overlay)
}

fun DeepLinkFilterType.toFilterTab(): FilterTab {
    return when (this) {
        DeepLinkFilterType.FILTER -> FilterTab.FILTER
        DeepLinkFilterType.GLITCH -> FilterTab.GLITCH
        DeepLinkFilterType.OVERLAY -> FilterTab.OVERLAY
        DeepLinkFilterType.ADJUST -> FilterTab.ADJUST
    }
}

fun FilterTab.toDeepLinkFilterType(): DeepLinkFilterType {
    return when (this) {
        FilterTab.FILTER -> DeepLinkFilterType.FILTER
        FilterTab.GLITCH -> DeepLinkFilterType.GLITCH
        FilterTab.OVERLAY -> DeepLinkFilterType.OVERLAY
        FilterTab.ADJUST -> DeepLinkFilterType.ADJUST
    }
}
