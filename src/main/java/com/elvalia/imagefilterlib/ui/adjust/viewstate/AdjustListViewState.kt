/*
 * Pairs the current adjust item list with the event that produced it, and derives from that event
 * which item counts as selected, that item's filter metadata and whether the loading progress
 * shows. Every event that carries an index picks its item straight from the list, so an index
 * outside the list throws; Initialize and Initializing leave no selection.
 */
package com.elvalia.imagefilterlib.ui.adjust.viewstate

import android.view.View
import com.elvalia.filterdatalib.japper.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.adjust.AdjustItemViewState
import com.elvalia.imagefilterlib.ui.adjust.event.AdjustListUpdateEvent

data class AdjustListViewState(
    //updated adjust item list
    val adjustItemViewStateList: List<AdjustItemViewState>,
    //update event
    val adjustListUpdateEvent: AdjustListUpdateEvent
) {

    companion object {
        /**
         * Starts with an empty list and Initialize, so no item is selected, the metadata falls
         * back to FilterMetaDataModel.empty() and the progress is GONE.
         */
        fun empty(): AdjustListViewState {
            return AdjustListViewState(
                ArrayList(), AdjustListUpdateEvent.Initialize
            )
        }
    }

    /**
     * selected item depending on the [adjustListUpdateEvent] logic
     */
    private val selectedItemViewState: AdjustItemViewState?
        get() = when (adjustListUpdateEvent) {
            is AdjustListUpdateEvent.Initialize -> {
                null
            }
            is AdjustListUpdateEvent.Initializing -> {
                null
            }
            is AdjustListUpdateEvent.ItemSelected -> {

                adjustItemViewStateList[adjustListUpdateEvent.newSelectedItemIndex]
            }
            is AdjustListUpdateEvent.ItemDownloading -> {

                adjustItemViewStateList[adjustListUpdateEvent.updatedItemIndex]
            }
            is AdjustListUpdateEvent.ItemReady -> {

                adjustItemViewStateList[adjustListUpdateEvent.readyItemIndex]
            }
            is AdjustListUpdateEvent.ItemUpdated -> {

                adjustItemViewStateList[adjustListUpdateEvent.updatedItemIndex]
            }
        }

    /**
     * selected metadata model
     * (if there is no selected model returns [FilterMetaDataModel.empty]
     */
    val selectedItemMetadataModel: FilterMetaDataModel
        get() = selectedItemViewState?.adjustModel?.filterMetaData ?: FilterMetaDataModel.empty()

    /**
     * shows loading progress if we are in loading mode
     */
    val loadingProgressVisibility: Int
        get() = if (adjustListUpdateEvent == AdjustListUpdateEvent.Initializing) {
            // Only Initializing shows the progress; the equality check works because Initializing
            // is an object.
            View.VISIBLE
        } else {
            View.GONE
        }
}
