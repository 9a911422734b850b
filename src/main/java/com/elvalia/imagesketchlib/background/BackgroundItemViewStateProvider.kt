/*
 * Pairs the image and icon URL lists by index into background view states; zip stops at the
 * shorter list.
 */
package com.elvalia.imagesketchlib.background

import com.elvalia.imagesketchlib.colorview.SketchBackgroundItemViewState

object BackgroundItemViewStateProvider {

    fun provideSketchSingleBackgrounds(): ArrayList<SketchBackgroundItemViewState> {
        val list = ArrayList<SketchBackgroundItemViewState>()
        SingleBackgroundImages.imageUrls.zip(SingleBackgroundImages.iconUrls)
            .mapTo(list) { (url, iconUrl) -> SketchBackgroundItemViewState(url, iconUrl) }

        return list
    }
}
