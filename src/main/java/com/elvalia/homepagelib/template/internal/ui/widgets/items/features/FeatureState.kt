/*
 * Describes one feature card, which is one of three kinds: a static image, an animated image, or a
 * before/after image with its animation type. Every kind carries a deeplink, an optional badge and
 * its text. Every kind also has a placeholder media, shown before the main media loads.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.features

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.elvalia.homepagelib.template.internal.ui.common.MediaState
import com.elvalia.homepagelib.template.internal.ui.common.TextState
import com.elvalia.homepagelib.template.internal.ui.common.animations.BeforeAfterAnimationType

/**
 * One feature card.
 */
sealed class FeatureState {
    abstract val deeplink: String

    /**
     * The badge text is already a resolved string. The color and background are resource ids.
     */
    data class Badge(
        val text: String,
        @ColorRes val textColor: Int,
        @DrawableRes val textBackground: Int
    )

    data class AnimatedImage(
        override val deeplink: String,
        val badge: Badge?,
        val textState: TextState,
        val mediaState: MediaState,
        val placeholderMediaState: MediaState
    ) : FeatureState()

    data class StaticImage(
        override val deeplink: String,
        val badge: Badge?,
        val textState: TextState,
        val mediaState: MediaState,
        val placeholderMediaState: MediaState
    ) : FeatureState()

    /**
     * This kind needs the before and after media as well as the placeholder.
     */
    data class BeforeAfterImage(
        override val deeplink: String,
        val badge: Badge?,
        val textState: TextState,
        val animationType: BeforeAfterAnimationType,
        val placeholderMediaState: MediaState,
        val mediaStateBefore: MediaState,
        val mediaStateAfter: MediaState
    ) : FeatureState()
}
