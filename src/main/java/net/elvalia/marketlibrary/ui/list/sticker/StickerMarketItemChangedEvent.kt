package net.elvalia.marketlibrary.ui.list.sticker

/**
 * Event describing a change in the market item list.
 *
 * @param changedPosition Position of the changed item in the market list.
 */
data class StickerMarketItemChangedEvent(
    val changedPosition: Int = -1,
    val itemViewStateList: List<StickersMarketItemViewState> = mutableListOf()
)
