/*
 * Holds the carousel's display state: an ordered list of items of four kinds. Each item has texts,
 * a call-to-action background drawable and media states that CarouselStateLoader fills in as files
 * load.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel

import androidx.annotation.DrawableRes
import com.elvalia.homepagelib.template.internal.ui.common.MediaState
import com.elvalia.homepagelib.template.internal.ui.common.TextState
import com.elvalia.homepagelib.template.internal.ui.common.animations.BeforeAfterAnimationType

data class CarouselState(
    val items: List<Item>
) {

    sealed class Item {
        /**
         * Shared by every kind, so code can read the link from any item without matching on its
         * kind.
         */
        abstract val deeplink: String

        /**
         * StaticMedia, AnimatedMedia and CrossPromo have the same fields and differ only in kind,
         * which the loader matches on.
         */
        data class StaticMedia(
            override val deeplink: String,
            val title: TextState,
            val subtitle: TextState,
            val ctaText: TextState,
            @DrawableRes val ctaBackground: Int,
            val mediaState: MediaState,
            val placeholderMediaState: MediaState
        ) : Item()

        data class AnimatedMedia(
            override val deeplink: String,
            val title: TextState,
            val subtitle: TextState,
            val ctaText: TextState,
            @DrawableRes val ctaBackground: Int,
            val mediaState: MediaState,
            val placeholderMediaState: MediaState
        ) : Item()

        /**
         * Unlike the other kinds, this one has two media states, before and after, plus the
         * animation type, and no single mediaState. Its content loads through a separate loader.
         */
        data class BeforeAfterMedia(
            override val deeplink: String,
            val title: TextState,
            val subtitle: TextState,
            val ctaText: TextState,
            @DrawableRes val ctaBackground: Int,
            val animationType: BeforeAfterAnimationType,
            val placeholderMediaState: MediaState,
            val mediaStateBefore: MediaState,
            val mediaStateAfter: MediaState
        ) : Item()

        data class CrossPromo(
            override val deeplink: String,
            val title: TextState,
            val subtitle: TextState,
            val ctaText: TextState,
            @DrawableRes val ctaBackground: Int,
            val mediaState: MediaState,
            val placeholderMediaState: MediaState
        ) : Item()
    }
}
