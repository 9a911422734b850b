/*
 * Adds to the home page button defaults a fixed title text uri for horizontal groups.
 */
package com.elvalia.homepagelib.template.internal.mapper.horizontal

import android.content.Context
import com.elvalia.homepagelib.template.internal.mapper.common.HomePageButtonDefaults

class HorizontalItemsDefaults(appContext: Context) : HomePageButtonDefaults(appContext) {

    fun getTitleTextUri() = "res://hpt_horizontals_title"
}
