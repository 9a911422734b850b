/*
 * Holds at most one filter, glitch and overlay item plus a list of adjust items, each optional,
 * and answers questions about them for a given FilterState. Both lookups map each FilterState case
 * to its matching slot: filter, glitch and overlay states read that single item, while adjust
 * states index into the list with editingIndex. Idle yields null from both lookups.
 */
package com.elvalia.imagefilterlib

import com.elvalia.imagefilterlib.ui.FilterValue
import com.elvalia.imagefilterlib.ui.adjust.AdjustItemViewState
import com.elvalia.imagefilterlib.ui.filter.viewstate.FilterItemViewState
import com.elvalia.imagefilterlib.ui.glitch.viewstate.GlitchItemViewState
import com.elvalia.imagefilterlib.ui.overlay.viewstate.OverlayItemViewState

data class FilterGroupViewState(
    val filterItemViewState: FilterItemViewState? = null,
    val glitchItemViewState: GlitchItemViewState? = null,
    val overlayItemViewState: OverlayItemViewState? = null,
    val adjustItemViewStateList: List<AdjustItemViewState>? = null
) {
    /**
     * True only when all four slots are null; an empty adjust list is not null, so it still counts
     * as content.
     */
    fun isEmpty() = filterItemViewState == null && glitchItemViewState == null
            && overlayItemViewState == null && adjustItemViewStateList == null

    /**
     * The editing, selected, reselected and preview-loading variants of one kind all read the same
     * slot, so they give the same value; a missing slot yields null rather than an error.
     */
    fun getFilterValue(filterState: FilterState): FilterValue? {
        return when (filterState) {
            FilterState.Idle -> {
                null
            }
            is FilterState.FilterEditing -> {
                filterItemViewState?.filterValue
            }
            is FilterState.FilterSelected -> {
                filterItemViewState?.filterValue
            }
            is FilterState.GlitchEditing -> {
                glitchItemViewState?.filterValue
            }
            is FilterState.GlitchSelected -> {
                glitchItemViewState?.filterValue
            }
            is FilterState.OverlaySelected -> {
                overlayItemViewState?.filterValue
            }
            is FilterState.OverlayEditing -> {
                overlayItemViewState?.filterValue
            }
            is FilterState.AdjustEditing -> {
                // getOrNull makes an out-of-range editingIndex return null; for example,
                // editingIndex 3 on a two-item list gives null.
                adjustItemViewStateList?.getOrNull(filterState.editingIndex)?.filterValue
            }
            is FilterState.AdjustSelected -> {
                adjustItemViewStateList?.getOrNull(filterState.editingIndex)?.filterValue
            }

            FilterState.FilterReselected -> {
                filterItemViewState?.filterValue
            }
            FilterState.GlitchReselected -> {
                glitchItemViewState?.filterValue
            }
            FilterState.OverlayReselected -> {
                overlayItemViewState?.filterValue
            }
            is FilterState.FilterPreviewLoading -> {
                filterItemViewState?.filterValue
            }
            is FilterState.GlitchPreviewLoading -> {
                glitchItemViewState?.filterValue
            }
        }
    }

    /**
     * Follows the same state-to-slot mapping as getFilterValue; adjust items have no name field
     * here, so their adjustId is turned into text instead.
     */
    fun getFilterName(filterState: FilterState): String? {
        return when (filterState) {
            FilterState.Idle -> {
                null
            }
            is FilterState.FilterEditing -> {
                filterItemViewState?.filterName
            }
            is FilterState.FilterSelected -> {
                filterItemViewState?.filterName
            }
            is FilterState.GlitchEditing -> {
                glitchItemViewState?.glitchName
            }
            is FilterState.GlitchSelected -> {
                glitchItemViewState?.glitchName
            }
            is FilterState.OverlaySelected -> {
                overlayItemViewState?.overlayName
            }
            is FilterState.OverlayEditing -> {
                overlayItemViewState?.overlayName
            }
            is FilterState.AdjustEditing -> {
                // With editingIndex 0 and a first item whose adjustId is 5, this returns the
                // string form of 5; a null list or an index past the end gives null.
                adjustItemViewStateList?.getOrNull(filterState.editingIndex)?.adjustId?.toString()
            }
            is FilterState.AdjustSelected -> {
                adjustItemViewStateList?.getOrNull(filterState.editingIndex)?.adjustId?.toString()
            }
            FilterState.FilterReselected -> {
                filterItemViewState?.filterName
            }
            FilterState.GlitchReselected -> {
                glitchItemViewState?.glitchName
            }
            FilterState.OverlayReselected -> {
                overlayItemViewState?.overlayName
            }
            is FilterState.FilterPreviewLoading -> {
                filterItemViewState?.filterName
            }
            is FilterState.GlitchPreviewLoading -> {
                glitchItemViewState?.glitchName
            }
        }
    }

    /**
     * Elvis binds tighter than ||, so each null slot counts as false, and the result is true if
     * any present item or any adjust list entry is premium; an empty or null adjust list
     * contributes false.
     */
    fun hasProItem(): Boolean {
        return filterItemViewState?.isItemPremium ?: false ||
                glitchItemViewState?.isItemPremium ?: false ||
                overlayItemViewState?.isItemPremium ?: false ||
                adjustItemViewStateList?.any { it.isItemPremium } ?: false
    }
}
