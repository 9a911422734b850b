package com.elvalia.imagefilterlib

/**
 * What the filter screen is doing: which tab's item is chosen or being edited with the slider.
 */
sealed class FilterState {
    object Idle : FilterState()
    object FilterReselected : FilterState()
    object GlitchReselected : FilterState()
    object OverlayReselected : FilterState()
    class FilterEditing : FilterState()
    class FilterSelected : FilterState()
    class GlitchEditing : FilterState()
    class GlitchSelected : FilterState()
    class OverlaySelected : FilterState()
    class OverlayEditing : FilterState()
    class AdjustEditing(val editingIndex: Int) : FilterState()
    class AdjustSelected(val editingIndex: Int) : FilterState()
    class FilterPreviewLoading : FilterState()
    class GlitchPreviewLoading : FilterState()
}
