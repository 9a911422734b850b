package com.elvalia.imagefilterlib.ui.adjust.event

/**
 * Every index in these events is a position in the item list sent with the event. The sealed
 * hierarchy lets each `when` over it cover all cases without an else branch.
 */
sealed class AdjustListUpdateEvent {

    //events which are in app session
    //returns in all viewstates (can be used for view visibility, etc.. updates)

    //list is initializing (loading)
    object Initializing : AdjustListUpdateEvent()

    //list initiliazed flag
    object Initialize : AdjustListUpdateEvent()

    //item is updated
    class ItemUpdated(
        val updatedItemIndex: Int,
        val fromUser: Boolean
    ) : AdjustListUpdateEvent()

    //item is mark as downloading
    class ItemDownloading(val updatedItemIndex: Int) : AdjustListUpdateEvent()

    //item is mark as ready
    class ItemReady(val readyItemIndex: Int) : AdjustListUpdateEvent()

    //item is selected
    class ItemSelected(
        val oldSelectedItemIndex: Int,
        val newSelectedItemIndex: Int,
        val fromUser: Boolean
    ) : AdjustListUpdateEvent()
}
