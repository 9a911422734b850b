/*
 * Pairs a BackgroundItem with an Origin and passes the special-entry checks through to the item.
 * Each companion builder wraps the matching BackgroundItem builder and uses Origin.NONE.
 */
package com.elvalia.segmentationuilib.views.background.model

import com.elvalia.segmentationuilib.views.background.japper.BackgroundItem
import com.elvalia.segmentationuilib.views.main.model.Origin

/**
 * This origin is kept apart from background.origin; nothing in this class keeps the two in step.
 */
class BackgroundDataModel(
    val background: BackgroundItem,
    val origin: Origin
) {

    /**
     * Delegates to the item, so only the id "-1" decides this.
     */
    val isEmpty: Boolean
        get() = background.isEmpty

    val isRemoval: Boolean
        get() = background.isRemoval

    val isCustom: Boolean
        get() = background.isCustom

    companion object {

        fun empty(): BackgroundDataModel {
            return BackgroundDataModel(
                BackgroundItem.empty(),
                Origin.NONE
            )
        }

        fun removal(categoryId: Int): BackgroundDataModel {
            return BackgroundDataModel(
                BackgroundItem.removal(categoryId),
                Origin.NONE
            )
        }

        /**
         * The item gets a null bitmap; BackgroundItem.customBitmap is a var and can be set
         * afterwards.
         */
        fun custom(categoryId: Int): BackgroundDataModel {
            return BackgroundDataModel(
                BackgroundItem.custom(null, categoryId),
                Origin.NONE
            )
        }
    }
}
