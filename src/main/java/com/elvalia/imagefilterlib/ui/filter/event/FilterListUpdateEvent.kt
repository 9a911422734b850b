package com.elvalia.imagefilterlib.ui.filter.event

/**
 * How a filter, glitch or overlay list changed; the indices are positions in the list sent with
 * the event.
 */
sealed class FilterListUpdateEvent {
    object Initialized : FilterListUpdateEvent()
    class ItemSelected(val oldSelectedItemIndex: Int, val newSelectedItemIndex: Int) : FilterListUpdateEvent()
    class ItemReselected(val selectedItemIndex: Int) : FilterListUpdateEvent()
    class ItemDownloading(val updatedItemIndex: Int) : FilterListUpdateEvent()
    class ItemUpdated(val updatedItemIndex: Int) : FilterListUpdateEvent()
    class ItemPreviewLoading(val updatedItemIndex: Int) : FilterListUpdateEvent()
}
