/*
 * Immutable UI state of a horizontal row of square tiles, built by HorizontalSquareStateLoader and
 * shown by HorizontalSquareWidgetView. Each item is one of three tile kinds, and each kind carries
 * an id, a deeplink, a background colour resource and a placeholder media. Because the hierarchy
 * is sealed, the loader's when over items covers every kind without an else branch.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare

import androidx.annotation.ColorRes
import com.elvalia.homepagelib.template.internal.ui.common.MediaState
import com.elvalia.homepagelib.template.internal.ui.common.animations.BeforeAfterAnimationType

data class HorizontalSquareState(
    val items: List<Item>
) {

    sealed class Item {
        /**
         * Filled by the loader with one fresh WidgetIDGenerator id per item.
         */
        abstract val id: Long
        abstract val deeplink: String

        data class StaticImage(
            override val id: Long,
            override val deeplink: String,
            @ColorRes val itemBackgroundColor: Int,
            val mediaState: MediaState,
            val placeholderMediaState: MediaState
        ) : Item()

        data class AnimatedImage(
            override val id: Long,
            override val deeplink: String,
            @ColorRes val itemBackgroundColor: Int,
            val mediaState: MediaState,
            val placeholderMediaState: MediaState
        ) : Item()

        /**
         * Holds two media, before and after, plus the animation type copied unchanged from the
         * template item.
         */
        data class BeforeAfterImage(
            override val id: Long,
            override val deeplink: String,
            @ColorRes val itemBackgroundColor: Int,
            val animationType: BeforeAfterAnimationType,
            val placeholderMediaState: MediaState,
            val mediaStateBefore: MediaState,
            val mediaStateAfter: MediaState
        ) : Item()
    }
}
