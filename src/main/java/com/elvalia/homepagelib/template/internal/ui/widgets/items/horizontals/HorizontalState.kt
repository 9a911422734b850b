/*
 * Holds the items of one horizontal row. Each item is a static image, an animated image or a
 * before/after image. Each carries a Long id, a deeplink, text and an optional badge. Each also
 * has three color resources: one for the item, one for its text background and one for its text.
 * Every kind has a placeholder media, shown while its main media loads.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.elvalia.homepagelib.template.internal.ui.common.MediaState
import com.elvalia.homepagelib.template.internal.ui.common.TextState
import com.elvalia.homepagelib.template.internal.ui.common.animations.BeforeAfterAnimationType

data class HorizontalState(
    val items: List<Item>
) {

    /**
     * The badge text is a resolved string. The color and background are resource ids.
     */
    data class Badge(
        val text: String,
        @ColorRes val textColor: Int,
        @DrawableRes val textBackground: Int
    )

    /**
     * Colors are color resource ids.
     */
    sealed class Item {
        /**
         * The loader assigns each item its own id from the widget id generator.
         */
        abstract val id: Long
        abstract val deeplink: String

        data class StaticImage(
            override val id: Long,
            override val deeplink: String,
            val textState: TextState,
            val badge: Badge?,
            @ColorRes val itemBackgroundColor: Int,
            @ColorRes val textBackgroundColor: Int,
            @ColorRes val textColor: Int,
            val mediaState: MediaState,
            val placeholderMediaState: MediaState
        ) : Item()

        data class AnimatedImage(
            override val id: Long,
            override val deeplink: String,
            val textState: TextState,
            val badge: Badge?,
            @ColorRes val itemBackgroundColor: Int,
            @ColorRes val textBackgroundColor: Int,
            @ColorRes val textColor: Int,
            val mediaState: MediaState,
            val placeholderMediaState: MediaState
        ) : Item()

        /**
         * Carries the before and after media plus the animation type used between them.
         */
        data class BeforeAfterImage(
            override val id: Long,
            override val deeplink: String,
            val textState: TextState,
            val badge: Badge?,
            @ColorRes val itemBackgroundColor: Int,
            @ColorRes val textBackgroundColor: Int,
            @ColorRes val textColor: Int,
            val animationType: BeforeAfterAnimationType,
            val placeholderMediaState: MediaState,
            val mediaStateBefore: MediaState,
            val mediaStateAfter: MediaState
        ) : Item()
    }
}
