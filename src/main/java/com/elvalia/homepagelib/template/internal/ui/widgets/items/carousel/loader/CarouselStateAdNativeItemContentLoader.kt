package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.loader

import android.content.Context

/**
 * Loads Ad Native Items States.
 * @param appContext Application Context.
 */
class CarouselStateAdNativeItemContentLoader(private val appContext: Context)
