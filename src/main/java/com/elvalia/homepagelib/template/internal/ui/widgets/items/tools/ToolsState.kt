/*
 * Immutable UI state of the tools row, built by ToolsStateLoader and shown by ToolsWidgetView.
 * Icon is the only item kind. Being sealed, Item lets a when over items stay exhaustive without an
 * else branch.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.tools

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.elvalia.homepagelib.template.internal.ui.common.MediaState
import com.elvalia.homepagelib.template.internal.ui.common.TextState

data class ToolsState(
    val items: List<Item>
) {

    /**
     * The badge text is an already resolved string, while its colour and background are resource
     * ids.
     */
    data class Badge(
        val text: String,
        @ColorRes val textColor: Int,
        @DrawableRes val textBackground: Int
    )

    /**
     * Each item's id comes from WidgetIDGenerator in the loader.
     */
    sealed class Item {
        abstract val id: Long
        abstract val deeplink: String

        /**
         * [placeholderIcon] shows while [icon] loads.
         */
        data class Icon(
            override val id: Long,
            override val deeplink: String,
            @ColorRes val backgroundColor: Int,
            @ColorRes val iconTint: Int,
            val text: TextState,
            @DimenRes val textSize: Int,
            @ColorRes val textColor: Int,
            val badge: Badge?,
            val placeholderIcon: MediaState?,
            val icon: MediaState
        ) : Item()
    }
}
