/*
 * Supplies CDN URLs for the single-background images and their thumbnail icons as two parallel
 * lists. Both getters prefix matching relative paths with the base URL from CommonLibrary. The nth
 * entry of one list belongs with the nth entry of the other, which is what lets the provider zip
 * them into item view states.
 */
package com.elvalia.imagesketchlib.background

import com.elvalia.common_libs.CommonLibrary

object SingleBackgroundImages {

    /**
     * Because this is a getter, every read calls getCdnBaseUrl again and builds a fresh 30-entry
     * list. A change to the base URL therefore shows up on the next read, and a caller that
     * modifies the returned list does not affect other callers.
     */
    val imageUrls
        get() = CommonLibrary.getCdnBaseUrl().let {
            arrayListOf(
                "$it/sketch_bg/items/1.jpg",
                "$it/sketch_bg/items/2.jpg",
                "$it/sketch_bg/items/3.jpg",
                "$it/sketch_bg/items/4.jpg",
                "$it/sketch_bg/items/5.jpg",
                "$it/sketch_bg/items/6.jpg",
                "$it/sketch_bg/items/7.jpg",
                "$it/sketch_bg/items/8.jpg",
                "$it/sketch_bg/items/9.jpg",
                "$it/sketch_bg/items/10.jpg",
                "$it/sketch_bg/items/11.jpg",
                "$it/sketch_bg/items/12.jpg",
                "$it/sketch_bg/items/13.jpg",
                "$it/sketch_bg/items/14.jpg",
                "$it/sketch_bg/items/15.jpg",
                "$it/sketch_bg/items/16.jpg",
                "$it/sketch_bg/items/17.jpg",
                "$it/sketch_bg/items/18.jpg",
                "$it/sketch_bg/items/19.jpg",
                "$it/sketch_bg/items/20.jpg",
                "$it/sketch_bg/items/21.jpg",
                "$it/sketch_bg/items/22.jpg",
                "$it/sketch_bg/items/23.jpg",
                "$it/sketch_bg/items/24.jpg",
                "$it/sketch_bg/items/25.jpg",
                "$it/sketch_bg/items/26.jpg",
                "$it/sketch_bg/items/27.jpg",
                "$it/sketch_bg/items/28.jpg",
                "$it/sketch_bg/items/29.jpg",
                "$it/sketch_bg/items/30.jpg"
            )
        }

    /**
     * This list must keep the same length and numbering as imageUrls. Zipping stops at the shorter
     * list, so a missing icon drops its image as well, and an extra or reordered entry pairs a
     * background with the wrong thumbnail.
     */
    val iconUrls
        get() = CommonLibrary.getCdnBaseUrl().let {
            arrayListOf(
                "$it/sketch_bg/icons/1.jpg",
                "$it/sketch_bg/icons/2.jpg",
                "$it/sketch_bg/icons/3.jpg",
                "$it/sketch_bg/icons/4.jpg",
                "$it/sketch_bg/icons/5.jpg",
                "$it/sketch_bg/icons/6.jpg",
                "$it/sketch_bg/icons/7.jpg",
                "$it/sketch_bg/icons/8.jpg",
                "$it/sketch_bg/icons/9.jpg",
                "$it/sketch_bg/icons/10.jpg",
                "$it/sketch_bg/icons/11.jpg",
                "$it/sketch_bg/icons/12.jpg",
                "$it/sketch_bg/icons/13.jpg",
                "$it/sketch_bg/icons/14.jpg",
                "$it/sketch_bg/icons/15.jpg",
                "$it/sketch_bg/icons/16.jpg",
                "$it/sketch_bg/icons/17.jpg",
                "$it/sketch_bg/icons/18.jpg",
                "$it/sketch_bg/icons/19.jpg",
                "$it/sketch_bg/icons/20.jpg",
                "$it/sketch_bg/icons/21.jpg",
                "$it/sketch_bg/icons/22.jpg",
                "$it/sketch_bg/icons/23.jpg",
                "$it/sketch_bg/icons/24.jpg",
                "$it/sketch_bg/icons/25.jpg",
                "$it/sketch_bg/icons/26.jpg",
                "$it/sketch_bg/icons/27.jpg",
                "$it/sketch_bg/icons/28.jpg",
                "$it/sketch_bg/icons/29.jpg",
                "$it/sketch_bg/icons/30.jpg"
            )
        }
}
